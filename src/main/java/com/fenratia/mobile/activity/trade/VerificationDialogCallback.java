package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

/**
 * Closes the do-not-place dialog and clears its reference once this dialog is cancelled or
 * confirmed. Confirming also shows the not-placed dialog.
 */
class VerificationDialogCallback implements DialogListener {

    final OrderVerificationActivity activity;

    VerificationDialogCallback(OrderVerificationActivity activity) {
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
        activity.showOrderNotPlacedDialog();
    }
    
}
