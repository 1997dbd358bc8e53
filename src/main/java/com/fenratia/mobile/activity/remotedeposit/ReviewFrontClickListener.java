/*
 * A tap on the front thumbnail reopens capture for the front of the check by passing
 * CaptureSide.FRONT to the review activity's retake.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

/**
 * <p/>
 * Handles taps on the front check thumbnail.
 */
class ReviewFrontClickListener implements View.OnClickListener
{
    final RdcCaptureReviewActivity activity;

    ReviewFrontClickListener(RdcCaptureReviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.retake(RdcCaptureReviewActivity.CaptureSide.FRONT);
    }
}
