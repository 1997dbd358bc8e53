package com.fenratia.mobile.activity.navigation;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView;

/**
 * Listener for showAmexConfirm. The action runs when the dialog reports it was confirmed, and only
 * then is the dialog closed.
 */
final class ConfirmDialogListener implements ActivityView.DialogListener {
    final NavigationHelper.NavigationAction action;

    ConfirmDialogListener(NavigationHelper.NavigationAction act) {
        this.action = act;
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        this.action.execute();
        dialog.dismiss();
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        dialog.dismiss();
    }
}
