package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.widget.SchwabViewFlipper;
import com.fenratia.mobile.widget.SmartImageView;

/**
 * <p/>
 * Listens to decoding updates from the captured image component to set content visible or error.
 */
class PreviewFlipperListener implements SmartImageView.OnDecodeListener
{
    final RdcCapturePreviewActivity activity;
    final SchwabViewFlipper flipper;

    PreviewFlipperListener(RdcCapturePreviewActivity activity, SchwabViewFlipper flipper)
    {
        this.activity = activity;
        this.flipper = flipper;
    }

    /**
     * Child 0 holds the decoded image and child 1 the error view. The flipper layout must keep
     * this order.
     */
    @Override
    public void onDecodeSuccess()
    {
        flipper.setDisplayedChild(0);
    }

    @Override
    public void onDecodeFailure()
    {
        flipper.setDisplayedChild(1);
    }
}
