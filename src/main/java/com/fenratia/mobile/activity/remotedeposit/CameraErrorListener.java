/*
 * Relays camera hardware errors to the capture activity, which logs a dead media server and shows
 * the camera load error.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.hardware.Camera;

/**
 * <p/>
 * Handles camera error callbacks from the hardware.
 */
class CameraErrorListener implements Camera.ErrorCallback
{
    final RdcCaptureActivity activity;

    CameraErrorListener(RdcCaptureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(int error, Camera camera)
    {
        // Only the media server death is handled; every other error code is ignored.
        if(error == Camera.CAMERA_ERROR_SERVER_DIED)
        {
            activity.logger.debug(RdcCaptureActivity.LOG_TAG, "RDC: Media server died.");

            activity.showCameraLoadError();
        }
    }
}
