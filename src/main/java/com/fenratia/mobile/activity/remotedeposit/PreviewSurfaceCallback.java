package com.fenratia.mobile.activity.remotedeposit;

import android.view.SurfaceHolder;

/**
 * Opens the camera once the preview surface exists; onResume opens it directly when the surface
 * is already there.
 */
class PreviewSurfaceCallback implements SurfaceHolder.Callback
{
    final RdcCaptureActivity activity;

    PreviewSurfaceCallback(RdcCaptureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        activity.surfaceReady = true;
        activity.openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        activity.surfaceReady = false;
    }
}
