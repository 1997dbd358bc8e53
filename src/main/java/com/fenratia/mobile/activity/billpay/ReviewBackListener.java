package com.fenratia.mobile.activity.billpay;

import android.view.View;

/** Click router that hands the Review change button tap to the host. */
class ReviewBackListener
implements View.OnClickListener {
    final ReviewBillFragment host;

    ReviewBackListener(ReviewBillFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Leaves through the activity's back handling, so no result is set here.
        this.host.goBack();
    }
}
