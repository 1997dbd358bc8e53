/*
 * Every message, whatever its what or data, makes the settings fragment show its rttn dialog on
 * this handler's thread.
 */
package com.fenratia.mobile.activity;

import android.os.Handler;
import android.os.Message;

class SettingsRefreshHandler extends Handler {
    final SettingsFragment fragment;

    SettingsRefreshHandler(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.showRttnDialog();
    }
}
