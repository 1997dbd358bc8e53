/*
 * Closes the details activity's file dialog when one of its buttons is pressed and clears the
 * activity's reference to it. The fileDialog field must be non-null when this runs.
 */
package com.fenratia.mobile.activity.billpay;

import android.content.DialogInterface;

class DialogDismissClickListener implements DialogInterface.OnClickListener {

    private final BillPayEBillDetailsActivity activity;

    DialogDismissClickListener(final BillPayEBillDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.fileDialog.dismiss();
        activity.fileDialog = null;
    }
}
