/*
 * Don't-remind handler. It logs the event, sets the persistent flag that makes shouldPrompt return
 * false from then on, and closes the popup.
 */
package com.fenratia.mobile.feedback;

import android.view.View;

class RemindNoListener implements View.OnClickListener {
    final RemindMeDialog dialog;

    RemindNoListener(RemindMeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.analytics.logTiming(FeedbackEvents.EVENT_REMIND_NO, 0L);

        dialog.policy.disableReminders();

        dialog.dismiss();
    }
}
