/*
 * A tap on this listener's view cancels the capture instructions screen; the activity's cancel
 * method holds the cancel behaviour itself.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

/**
 * <p/>
 * Handles taps that cancel the instructions screen.
 */
class InstructionsFirstClickListener implements View.OnClickListener
{
    final RdcCaptureInstructionsActivity activity;

    InstructionsFirstClickListener(RdcCaptureInstructionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.cancel();
    }
}
