/*
 * Finishes the feedback form activity when the load-error dialog it is attached to is dismissed,
 * closing the screen once the user acknowledges the error.
 */
package com.fenratia.mobile.feedback;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    final FeedbackFormWebViewActivity activity;

    FinishOnDismissListener(FeedbackFormWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
