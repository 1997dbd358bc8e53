/*
 * Click handler that shows RemoveAmexAccessFragment under its FRAGMENT_TAG, built from the
 * fragment's details.
 */
package com.fenratia.mobile.activity.account;

import android.view.View;

class AmexRemoveClickListener implements View.OnClickListener {
    final CreditCardBalanceFragment fragment;

    AmexRemoveClickListener(final CreditCardBalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // details is read at click time, so the value the field holds then is used.
        fragment.showFragment(fragment.getActivity(), RemoveAmexAccessFragment.newInstance(fragment.details),
                RemoveAmexAccessFragment.FRAGMENT_TAG, true);
    }

}
