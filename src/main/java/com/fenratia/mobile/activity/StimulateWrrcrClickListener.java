/*
 * Click listener that asks the stimulate activity to send a notification of type "WRRCR".
 */
package com.fenratia.mobile.activity;

import android.view.View;

class StimulateWrrcrClickListener implements View.OnClickListener {

    final StimulateNotificationsActivity stimulateActivity;

    StimulateWrrcrClickListener(StimulateNotificationsActivity stimulateNotificationsActivity) {
        stimulateActivity = stimulateNotificationsActivity;
    }

    @Override
    public void onClick(View view) {
        stimulateActivity.sendNotification("WRRCR");
    }

}
