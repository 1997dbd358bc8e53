/*
 * Click listener that asks the stimulate activity to send a notification of type "RTTN".
 */
package com.fenratia.mobile.activity;

import android.view.View;

class StimulateRttnClickListener implements View.OnClickListener {

    final StimulateNotificationsActivity stimulateActivity;

    StimulateRttnClickListener(StimulateNotificationsActivity stimulateNotificationsActivity) {
        stimulateActivity = stimulateNotificationsActivity;
    }

    @Override
    public void onClick(View view) {
        stimulateActivity.sendNotification("RTTN");
    }

}
