/*
 * Click listener that asks the stimulate activity to send a notification of type "ERROR".
 */
package com.fenratia.mobile.activity;

import android.view.View;

class StimulateErrorClickListener implements View.OnClickListener {

    final StimulateNotificationsActivity stimulateActivity;

    StimulateErrorClickListener(StimulateNotificationsActivity stimulateNotificationsActivity) {
        stimulateActivity = stimulateNotificationsActivity;
    }

    @Override
    public void onClick(View view) {
        stimulateActivity.sendNotification("ERROR");
    }
}
