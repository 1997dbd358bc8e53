/*
 * A tap on this listener's view goes to the instructions activity's dismiss method, so the
 * dismissal logic stays in the activity.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

/**
 * <p/>
 * Handles taps that dismiss the instructions screen.
 */
class InstructionsThirdClickListener implements View.OnClickListener
{
    final RdcCaptureInstructionsActivity activity;

    InstructionsThirdClickListener(RdcCaptureInstructionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.dismiss();
    }
}
