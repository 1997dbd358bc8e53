/*
 * Buttons of the first-time notification dialog: confirming marks it shown and opens preferences,
 * and cancelling marks it shown and dismisses, so both answers write the same shown flag.
 */
package com.fenratia.mobile.activity;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.navigation.NavigationHelper2;

class NotificationDialogListener implements ActivityView.DialogListener {

    final AlertCoordinator owner;

    NotificationDialogListener(AlertCoordinator owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialogInterface) {
        owner.setNotificationAlertShown(true);
        NavigationHelper2.openPreferences(owner.host);
    }

    @Override
    public void onDialogCancelled(DialogInterface dialogInterface) {
        // Closes the dialog; the flag is written first.
        owner.setNotificationAlertShown(true);
        dialogInterface.dismiss();
    }

}
