package com.fenratia.mobile.activity.billpay;

import android.content.DialogInterface;

/** Calls the host's finishWithResult when the dialog is dismissed. */
class StatusDismissListener
implements DialogInterface.OnDismissListener {
    final BillPayStatusDetailsActivity host;

    StatusDismissListener(BillPayStatusDetailsActivity host) {
        this.host = host;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any dismissal, whichever button caused it, ends the screen through finishWithResult.
        this.host.finishWithResult();
    }
}
