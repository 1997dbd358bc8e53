package com.fenratia.mobile.activity.media;

import android.content.DialogInterface;

/**
 * Finishes the player activity when its message dialog is dismissed.
 */
class FinishOnDismissListener implements DialogInterface.OnDismissListener
{
    final MediaPlayerActivity activity;

    FinishOnDismissListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see android.content.DialogInterface.OnDismissListener#onDismiss(android.content.DialogInterface)
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any dismissal, including cancel by back or a tap outside, finishes the activity.
        this.activity.finish();
    }
}
