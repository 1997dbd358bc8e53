/*
 * Settings button of the streaming alert: records it shown, setting the polling preference to the
 * same value, and opens preferences through the coordinator's host.
 */
package com.fenratia.mobile.activity;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.navigation.NavigationHelper2;

class StreamingSettingsListener implements DialogInterface.OnClickListener {

    final AlertCoordinator owner;

    StreamingSettingsListener(AlertCoordinator owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        owner.setStreamingAlertShown(true);
        NavigationHelper2.openPreferences(owner.host);
    }
}
