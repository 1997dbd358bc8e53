package com.fenratia.mobile.activity.billpay;

import android.view.View;

/** Click router that fires the status screen's change action. */
class StatusPrimaryClickListener
implements View.OnClickListener {
    final BillPayStatusDetailsActivity host;

    StatusPrimaryClickListener(BillPayStatusDetailsActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Acts at once, unlike the secondary button, which asks for confirmation first.
        this.host.onChangeClicked();
    }
}
