/*
 * Continue button of the streaming alert: records it shown, which also sets the polling
 * preference, then cancels the dialog.
 */
package com.fenratia.mobile.activity;

import android.content.DialogInterface;

class StreamingContinueListener implements DialogInterface.OnClickListener {

    final AlertCoordinator owner;

    StreamingContinueListener(AlertCoordinator owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        owner.setStreamingAlertShown(true);
        dialog.cancel();
    }
}
