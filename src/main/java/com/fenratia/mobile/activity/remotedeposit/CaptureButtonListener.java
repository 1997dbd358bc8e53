/*
 * A tap on the capture button starts a picture through the activity's takePicture, the same method
 * the auto-focus callback calls to retry.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

/**
 * <p/>
 * Handles taps on the capture button.
 */
class CaptureButtonListener implements View.OnClickListener
{
    final RdcCaptureActivity activity;

    CaptureButtonListener(RdcCaptureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.takePicture();
    }
}
