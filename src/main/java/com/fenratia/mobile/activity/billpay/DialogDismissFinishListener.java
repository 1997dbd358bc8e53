/*
 * When the result dialog is dismissed, clears the activity's reference to it, reports RESULT_OK
 * and finishes the details activity. The list fragments treat that OK result as a reason to
 * refresh on their next resume.
 */
package com.fenratia.mobile.activity.billpay;

import android.app.Activity;
import android.content.DialogInterface;

class DialogDismissFinishListener implements DialogInterface.OnDismissListener {
    final BillPayEBillDetailsActivity activity;

    DialogDismissFinishListener(final BillPayEBillDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        activity.resultDialog = null;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
