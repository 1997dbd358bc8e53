package com.fenratia.mobile.activity.navigation;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView;

/**
 * Listener for showCallConfirm. The dial action runs in onDialogConfirmed, before the dialog is
 * closed.
 */
final class CallConfirmListener implements ActivityView.DialogListener {
    final NavigationHelper.NavigationAction action;

    CallConfirmListener(NavigationHelper.NavigationAction act) {
        this.action = act;
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        this.action.execute();
        dialog.dismiss();
    }
}
