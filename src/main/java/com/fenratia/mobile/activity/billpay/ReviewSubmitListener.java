package com.fenratia.mobile.activity.billpay;

import android.view.View;

/** Click router that hands the Review submit button tap to the host. */
class ReviewSubmitListener
implements View.OnClickListener {
    final ReviewBillFragment host;

    ReviewSubmitListener(ReviewBillFragment paramReviewBillFragment) {
        this.host = paramReviewBillFragment;
    }

    @Override
    public void onClick(View paramView) {
        // Each tap starts a new request; the button is disabled only after a response that carries
        // errors.
        this.host.onSubmitClick();
    }
}
