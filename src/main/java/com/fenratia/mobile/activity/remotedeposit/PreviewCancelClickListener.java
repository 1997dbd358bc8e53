package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

/**
 * <p/>
 * Handles taps that open the capture instructions from the preview screen
 */
class PreviewCancelClickListener implements View.OnClickListener
{
    final RdcCapturePreviewActivity activity;

    PreviewCancelClickListener(RdcCapturePreviewActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Despite the class name, this opens the instructions through launchInstructions and does not
     * cancel.
     */
    @Override
    public void onClick(View view)
    {
        activity.launchInstructions();
    }
}
