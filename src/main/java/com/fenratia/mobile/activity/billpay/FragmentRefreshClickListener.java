/*
 * Forwards each click to PayBillFragment.onReviewClicked, whichever view was clicked.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;

class FragmentRefreshClickListener implements View.OnClickListener {
    private final PayBillFragment fragment;

    FragmentRefreshClickListener(PayBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onReviewClicked();
    }
}
