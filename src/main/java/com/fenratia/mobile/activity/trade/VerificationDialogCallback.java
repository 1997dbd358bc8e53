package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

/**
 * Closes the do-not-place dialog and clears its reference once this dialog appears or is
 * dismissed. Dismissal also shows the not-placed dialog.
 */
class VerificationDialogCallback implements DialogListener {

    final OrderVerificationActivity activity;

    VerificationDialogCallback(OrderVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogShown(DialogInterface dialog) {
        activity.doNotPlaceDialog.dismiss();
        activity.doNotPlaceDialog = null;
    }

    @Override
    public void onDialogDismissed(DialogInterface dialog) {
        activity.doNotPlaceDialog.dismiss();
        activity.doNotPlaceDialog = null;
        activity.showOrderNotPlacedDialog();
    }
    
}
