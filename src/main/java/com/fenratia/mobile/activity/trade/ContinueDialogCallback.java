package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

/**
 * When the dialog is confirmed, shows the not-placed dialog and then starts the stored intent.
 */
class ContinueDialogCallback implements DialogListener {

    final OrderVerificationActivity activity;
    final Intent intent;

    ContinueDialogCallback(OrderVerificationActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        //do nothing
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        activity.showOrderNotPlacedDialog();
        activity.startActivity(intent);
    }
    
}
