/*
 * Starts preparing the deposit request on the review activity each time its view is clicked.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

class ReviewSecondClickListener implements View.OnClickListener {
    final RdcReviewDepositActivity activity;

    ReviewSecondClickListener(RdcReviewDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prepareDepositRequest();
    }
}
