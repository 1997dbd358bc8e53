package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

/**
 * <p/>
 * Handles taps on the retake button in the preview screen
 */
class PreviewRetakeClickListener implements View.OnClickListener
{
    final RdcCapturePreviewActivity activity;

    PreviewRetakeClickListener(RdcCapturePreviewActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Hands off to retake; confirm and instructions use separate listeners on this screen.
     */
    @Override
    public void onClick(View view)
    {
        activity.retake();
    }
}
