package com.fenratia.mobile.activity.billpay;

import android.content.DialogInterface;

/** Clears the host's alert dialog reference and calls finishWithResult on dismiss. */
class StatusResetDismissListener
implements DialogInterface.OnDismissListener {
    final BillPayStatusDetailsActivity host;

    StatusResetDismissListener(BillPayStatusDetailsActivity paramBillPayStatusDetailsActivity) {
        this.host = paramBillPayStatusDetailsActivity;
    }

    @Override
    public void onDismiss(DialogInterface paramDialogInterface) {
        // alertDialog is cleared before finishing, so the host keeps no reference to the dismissed
        // dialog.
        this.host.alertDialog = null;
        this.host.finishWithResult();
    }
}
