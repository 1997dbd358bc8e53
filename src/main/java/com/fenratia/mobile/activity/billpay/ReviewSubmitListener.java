package com.fenratia.mobile.activity.billpay;

import android.view.View;

/** Click router that hands the Review submit button tap to the host. */
class ReviewSubmitListener
implements View.OnClickListener {
    final ReviewBillFragment host;

    ReviewSubmitListener(ReviewBillFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Each tap starts a new request; the button is disabled only after a response that carries
        // errors.
        this.host.onSubmitClick();
    }
}
