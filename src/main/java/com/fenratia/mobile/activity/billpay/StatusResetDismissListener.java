package com.fenratia.mobile.activity.billpay;

import android.content.DialogInterface;

/** Clears the host's alert dialog reference and calls finishWithResult on dismiss. */
class StatusResetDismissListener
implements DialogInterface.OnDismissListener {
    final BillPayStatusDetailsActivity host;

    StatusResetDismissListener(BillPayStatusDetailsActivity host) {
        this.host = host;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // alertDialog is cleared before finishing, so the host keeps no reference to the dismissed
        // dialog.
        this.host.alertDialog = null;
        this.host.finishWithResult();
    }
}
