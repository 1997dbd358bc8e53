/*
 * Click listener that asks the stimulate activity to send a notification of type "WRTNR".
 */
package com.fenratia.mobile.activity;

import android.view.View;

class StimulateWrtnrClickListener implements View.OnClickListener {

    final StimulateNotificationsActivity stimulateActivity;

    StimulateWrtnrClickListener(StimulateNotificationsActivity stimulateNotificationsActivity) {
        stimulateActivity = stimulateNotificationsActivity;
    }

    @Override
    public void onClick(View v) {
        stimulateActivity.sendNotification("WRTNR");
    }

}
