/*
 * Handles both outcomes of the activity's do-not-place dialog: each one dismisses the dialog and
 * clears the activity's field, and only a confirmation then ends the activity through
 * finishWithoutReply.
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView;

class ComplexTradeOrderVerificationDialogListener implements ActivityView.DialogListener {

    final ComplexTradeOrderVerificationActivity activity;

    ComplexTradeOrderVerificationDialogListener(ComplexTradeOrderVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        activity.doNotPlaceDialog.dismiss();
        activity.doNotPlaceDialog = null;
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        activity.doNotPlaceDialog.dismiss();
        activity.doNotPlaceDialog = null;

        // Runs only after the dialog is dismissed and the field cleared.
        activity.finishWithoutReply();
    }
}
