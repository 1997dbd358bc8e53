/*
 * Remind-later handler. It logs the event and closes the popup. Nothing is disabled, so a later
 * bucket month can prompt again.
 */
package com.fenratia.mobile.feedback;

import android.view.View;

class RemindYesListener implements View.OnClickListener {
    final RemindMeDialog dialog;

    RemindYesListener(RemindMeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.analytics.logTiming(FeedbackEvents.EVENT_REMIND_YES, 0L);
        dialog.dismiss();
    }
}
