/*
 * Ends the review activity through finishWithSuccess each time its view is clicked.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

class ReviewFirstClickListener implements View.OnClickListener {
    final RdcReviewDepositActivity activity;

    ReviewFirstClickListener(RdcReviewDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithSuccess();
    }
}
