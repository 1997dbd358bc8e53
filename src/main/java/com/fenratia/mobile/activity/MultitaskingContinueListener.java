/*
 * Continue button of the multitasking alert: records the alert as shown in preferences, then
 * cancels the dialog.
 */
package com.fenratia.mobile.activity;

import android.content.DialogInterface;

class MultitaskingContinueListener implements DialogInterface.OnClickListener {

    final AlertCoordinator owner;

    MultitaskingContinueListener(AlertCoordinator owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        owner.setMultitaskingAlertShown(true);
        dialog.cancel();
    }
}
