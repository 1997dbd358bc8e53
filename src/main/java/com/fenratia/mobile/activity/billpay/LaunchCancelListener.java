/*
 * When the launch progress dialog is cancelled, the pending enrollment-status request is cancelled
 * before the dialog is cleared, so loadTask must already be set.
 */
package com.fenratia.mobile.activity.billpay;

import android.content.DialogInterface;

class LaunchCancelListener implements DialogInterface.OnCancelListener {
    private final BillPayLaunchFragment fragment;

    LaunchCancelListener(BillPayLaunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // cancel load if in progress
        this.fragment.loadTask.cancel();

        this.fragment.clearProgressDialog();
    }
}
