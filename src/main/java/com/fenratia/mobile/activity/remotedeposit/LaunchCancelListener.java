/*
 * When the launch dialog is cancelled, cancels the activity's status request if one is set and
 * then dismisses the dialog.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

class LaunchCancelListener implements DialogInterface.OnCancelListener {
    final RdcLaunchActivity activity;

    LaunchCancelListener(RdcLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.statusRequest != null) {
            activity.statusRequest.cancel();
        }
        dialog.dismiss();
    }
}
