/*
 * Dialog listener for the home activity. Its confirm action depends on the code passed at
 * construction, and cancelling always switches to the Deposit tab.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView.DialogListener;

class HomeDialogActionCallback implements DialogListener {
    final RdcHomeActivity activity;
    final int code;

    HomeDialogActionCallback(RdcHomeActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        activity.switchToTab("Deposit");
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        // With code 100 the Deposit tab is only reset, and with 101 it is reset and then the
        // activity finishes; any other code makes confirm do nothing.
        switch (code) {
            case 100:
                activity.resetDepositTab();
                break;
            case 101:
                activity.resetDepositTab();
                activity.finish();
                break;
        }
    }
}
