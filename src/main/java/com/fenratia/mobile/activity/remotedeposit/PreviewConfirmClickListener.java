package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

/**
 * <p/>
 * Handles taps on the "check captured successfully" button.
 */
class PreviewConfirmClickListener implements View.OnClickListener
{
    final RdcCapturePreviewActivity activity;

    PreviewConfirmClickListener(RdcCapturePreviewActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Accepts the current capture through completeCapture; retake is the other choice.
     */
    @Override
    public void onClick(View v)
    {
        activity.completeCapture();
    }
}
