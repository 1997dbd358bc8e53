/*
 * Settings button of the multitasking alert: records it as shown, then opens preferences through
 * the coordinator's host field.
 */
package com.fenratia.mobile.activity;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.navigation.NavigationHelper2;

class MultitaskingSettingsListener implements DialogInterface.OnClickListener {

    final AlertCoordinator owner;

    MultitaskingSettingsListener(AlertCoordinator owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        owner.setMultitaskingAlertShown(true);
        NavigationHelper2.openPreferences(owner.host);
    }
}
