package com.fenratia.mobile.activity.media;

import android.content.DialogInterface;

/**
 * Error dismiss listener for playback errors.
 */
class ErrorDismissListener implements DialogInterface.OnDismissListener
{
    final MediaPlayerActivity activity;

    ErrorDismissListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when the error dialog is dismissed; finishes the activity.
     *
     * @param dialog the dismissed dialog
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal finishes the activity, so a playback error always ends the player
        // screen.
        this.activity.finish();
    }
}
