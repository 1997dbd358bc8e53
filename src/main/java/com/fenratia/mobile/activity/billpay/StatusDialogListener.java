package com.fenratia.mobile.activity.billpay;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView;

/** Dismisses and clears the host's dialog; the confirming action also fetches the payment. */
class StatusDialogListener
implements ActivityView.DialogListener {
    final BillPayStatusDetailsActivity host;

    StatusDialogListener(BillPayStatusDetailsActivity host) {
        this.host = host;
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        // Both callbacks dereference dialogFragment, so it must still be set when either runs. It
        // is cleared after dismissal.
        this.host.dialogFragment.dismiss();
        this.host.dialogFragment = null;
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        this.host.dialogFragment.dismiss();
        this.host.dialogFragment = null;
        // Runs after the dialog is dismissed and cleared, so loading starts with no dialog
        // showing.
        this.host.fetchPayment();
    }
}
