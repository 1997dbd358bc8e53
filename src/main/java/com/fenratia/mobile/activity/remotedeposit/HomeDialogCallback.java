package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

class HomeDialogCallback implements DialogListener {
    final RdcHomeActivity activity;

    HomeDialogCallback(RdcHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Showing the dialog switches to the Deposit tab. Dismissing it resets that tab.
     */
    @Override
    public void onDialogShown(DialogInterface dialog) {
        activity.switchToTab("Deposit");
    }

    @Override
    public void onDialogDismissed(DialogInterface dialog) {
        activity.resetDepositTab();
    }
}
