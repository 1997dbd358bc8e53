/*
 * Applies the new auto-flash toggle state to the capture activity and then saves it.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.widget.CompoundButton;

/**
 * <p/>
 * Handles taps on the auto-flash toggle button.
 */
class CaptureToggleListener implements CompoundButton.OnCheckedChangeListener
{
    final RdcCaptureActivity activity;

    CaptureToggleListener(RdcCaptureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // setAutoFlash runs first so that the save call, which takes no argument, sees the new
        // value.
        activity.setAutoFlash(isChecked);
        activity.saveAutoFlashSetting();
    }
}
