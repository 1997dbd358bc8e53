/*
 * Scrolls the activity's mainContentScrollView vertically to the list height up to a row index, as
 * posted by showChainForExpiration, which can pass a negative index.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;


class ScrollToPositionRunnable implements Runnable {
    final OptionsChainFragment fragment;
    final int position;

    ScrollToPositionRunnable(OptionsChainFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        int y = fragment.optionsList.getHeightUpTo(position);
        fragment.getActivity().findViewById(R.id.mainContentScrollView).scrollTo(0, y);
    }
}
