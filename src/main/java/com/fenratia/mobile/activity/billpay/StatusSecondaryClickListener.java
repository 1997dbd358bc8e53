package com.fenratia.mobile.activity.billpay;

import android.view.View;

/** Click router that shows the status screen's cancel confirmation. */
class StatusSecondaryClickListener
implements View.OnClickListener {
    final BillPayStatusDetailsActivity host;

    StatusSecondaryClickListener(BillPayStatusDetailsActivity paramBillPayStatusDetailsActivity) {
        this.host = paramBillPayStatusDetailsActivity;
    }

    @Override
    public void onClick(View paramView) {
        // Only asks for confirmation; the tap itself cancels nothing.
        this.host.showCancelConfirm();
    }
}
