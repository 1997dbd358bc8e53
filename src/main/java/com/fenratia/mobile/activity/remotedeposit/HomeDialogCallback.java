package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

class HomeDialogCallback implements DialogListener {
    final RdcHomeActivity activity;

    HomeDialogCallback(RdcHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling the dialog switches to the Deposit tab. Confirming it resets that tab.
     */
    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        activity.switchToTab("Deposit");
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        activity.resetDepositTab();
    }
}
