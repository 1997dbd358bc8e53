/*
 * A tap on the back thumbnail reopens capture for the back of the check by passing
 * CaptureSide.BACK to the review activity's retake.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

/**
 * <p/>
 * Handles taps on the back check thumbnail.
 */
class ReviewBackClickListener implements View.OnClickListener
{
    final RdcCaptureReviewActivity activity;

    ReviewBackClickListener(RdcCaptureReviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.retake(RdcCaptureReviewActivity.CaptureSide.BACK);
    }
}
