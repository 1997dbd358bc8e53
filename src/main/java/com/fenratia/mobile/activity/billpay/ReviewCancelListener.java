package com.fenratia.mobile.activity.billpay;

import android.view.View;

/** Click router that hands the Review cancel button tap to the host. */
class ReviewCancelListener
implements View.OnClickListener {
    final ReviewBillFragment host;

    ReviewCancelListener(ReviewBillFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Nothing is cancelled until the user confirms in the dialog that cancelReview shows.
        this.host.cancelReview();
    }
}
