package com.fenratia.mobile.activity.remotedeposit;

import android.hardware.Camera;

/**
 * <p/>
 * Handles auto focus events from the camera hardware.
 */
class AutoFocusCallback implements Camera.AutoFocusCallback
{
    final RdcCaptureActivity activity;
    /**
     * Counts focus callbacks in a row; it goes back to 0 on success, on giving up and on any
     * exception.
     */
    int focusAttempts;

    AutoFocusCallback(RdcCaptureActivity activity)
    {
        this.activity = activity;

        this.focusAttempts = 0;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera)
    {
        focusAttempts++;

        try
        {
            // The third callback in a row gives up only when it also fails. For example, fail,
            // fail, fail lands here.
            if(!success && focusAttempts >= 3)
            {
                focusAttempts = 0;
                activity.takePictureButton.setEnabled(true);

                activity.logger.error(RdcCaptureActivity.LOG_TAG, "RDC: Auto focus failed while capturing picture.");

                activity.showCameraFocusError();
            }
            else
            {
                activity.logger.debug(RdcCaptureActivity.LOG_TAG, "RDC: Taking picture. Auto focused = " + success);

                if(success)
                {
                    // Reset before shooting so the next capture starts again from zero.
                    focusAttempts = 0;
                    camera.takePicture(null, null, activity.pictureCallback);
                }
                else
                {
                    // Not focused yet, so try again.
                    activity.takePicture();
                }
            }
        }
        catch(RuntimeException runtimeException)
        {
            focusAttempts = 0;

            // Any RuntimeException turns the button back on so the user can try again.
            activity.takePictureButton.setEnabled(true);

            activity.logger.error(RdcCaptureActivity.LOG_TAG, "RDC: Error taking picture from auto-focus callback.", runtimeException);

            activity.showCameraLoadError();
        }
    }
}
