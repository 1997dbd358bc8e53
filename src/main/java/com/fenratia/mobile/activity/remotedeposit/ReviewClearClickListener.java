/*
 * Asks the review activity to show its clear-deposit dialog each time the view is clicked.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

class ReviewClearClickListener implements View.OnClickListener {
    final RdcReviewDepositActivity activity;

    ReviewClearClickListener(RdcReviewDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showClearDepositDialog();
    }
}
