/*
 * A tap on the instructions icon opens the capture instructions, and the activity's
 * openInstructions handles everything.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

/**
 * <p/>
 * Handles taps on the instructions icon.
 */
class CaptureClickListener implements View.OnClickListener
{
    final RdcCaptureActivity activity;

    CaptureClickListener(RdcCaptureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.openInstructions();
    }
}
