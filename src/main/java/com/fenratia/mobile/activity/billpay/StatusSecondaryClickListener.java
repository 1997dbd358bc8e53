package com.fenratia.mobile.activity.billpay;

import android.view.View;

/** Click router that shows the status screen's cancel confirmation. */
class StatusSecondaryClickListener
implements View.OnClickListener {
    final BillPayStatusDetailsActivity host;

    StatusSecondaryClickListener(BillPayStatusDetailsActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Only asks for confirmation; the tap itself cancels nothing.
        this.host.showCancelConfirm();
    }
}
