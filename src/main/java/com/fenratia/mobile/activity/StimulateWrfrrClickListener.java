/*
 * Click listener that asks the stimulate activity to send a notification of type "WRFRR".
 */
package com.fenratia.mobile.activity;

import android.view.View;

class StimulateWrfrrClickListener implements View.OnClickListener {

    final StimulateNotificationsActivity stimulateActivity;

    StimulateWrfrrClickListener(StimulateNotificationsActivity stimulateNotificationsActivity) {
        stimulateActivity = stimulateNotificationsActivity;
    }

    @Override
    public void onClick(View view) {
        stimulateActivity.sendNotification("WRFRR");
    }

}
