/*
 * Click listener that asks the stimulate activity to send a notification of type "BPWSA".
 */
package com.fenratia.mobile.activity;

import android.view.View;

class StimulateBpwsaClickListener implements View.OnClickListener {

    final StimulateNotificationsActivity stimulateActivity;

    StimulateBpwsaClickListener(StimulateNotificationsActivity stimulateNotificationsActivity) {
        stimulateActivity = stimulateNotificationsActivity;
    }

    @Override
    public void onClick(View view) {
        stimulateActivity.sendNotification("BPWSA");
    }
}
