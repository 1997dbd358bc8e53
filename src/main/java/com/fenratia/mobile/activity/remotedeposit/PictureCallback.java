/*
 * Receives the captured picture bytes from the camera, re-enables the capture button, and then
 * passes the data to the capture activity.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.hardware.Camera;

/**
 * Handles picture callbacks from the hardware.
 */
class PictureCallback implements Camera.PictureCallback
{
    final RdcCaptureActivity activity;

    PictureCallback(RdcCaptureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera)
    {
        // The button is re-enabled before capturePicture runs, so it is usable again even if that
        // call throws.
        activity.takePictureButton.setEnabled(true);
        activity.capturePicture(data);
    }
}
