/*
 * Switches the review screen's flipper to the image child after a successful decode, or to the
 * error child after a failed one.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.widget.ImageLoader;
import com.fenratia.mobile.widget.SmartImageView;

/**
 * <p/>
 * Handles decode results for the currently displayed full-res image.
 */
class ReviewImageListener implements SmartImageView.OnDecodeListener
{
    final RdcCaptureReviewActivity activity;

    ReviewImageListener(RdcCaptureReviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDecodeSuccess()
    {
        activity.flipper.setDisplayedChild(0);

        // An ImageLoader is built for the image view once the flipper shows it; the instance is
        // not kept in any field.
        new ImageLoader(activity.imageView, activity);
    }

    @Override
    public void onDecodeFailure()
    {
        activity.flipper.setDisplayedChild(1);
    }
}
