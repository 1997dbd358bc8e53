/*
 * Dialog listener for the home activity. Confirming resets the Deposit tab and then starts the
 * intent given at construction, and cancelling does nothing.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;
import android.content.Intent;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

class HomeDialogIntentCallback implements DialogListener {
    final RdcHomeActivity activity;
    final Intent intent;

    HomeDialogIntentCallback(RdcHomeActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
    
    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        // nothing to do
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        // The reset runs before the new screen is launched.
        activity.resetDepositTab();
        activity.startActivity(intent);
    }
}
