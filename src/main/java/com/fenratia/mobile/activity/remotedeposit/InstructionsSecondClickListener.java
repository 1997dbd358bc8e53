/*
 * A tap on the open camera button leaves the instructions screen through finishWithCaptureMode,
 * and the activity decides how the capture mode is reported.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

/**
 * <p/>
 * Handles taps on the open camera button.
 */
class InstructionsSecondClickListener implements View.OnClickListener
{
    final RdcCaptureInstructionsActivity activity;

    InstructionsSecondClickListener(RdcCaptureInstructionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finishWithCaptureMode();
    }
}
