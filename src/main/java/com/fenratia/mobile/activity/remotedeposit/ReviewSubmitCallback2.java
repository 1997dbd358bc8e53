/*
 * Fetches one full-resolution check image for the review screen. execute sends the fetch with the
 * front flag, file name, deposit id and side name. onResult passes an error to the activity's
 * error handler with no listener, or passes the image bytes with their side to showFullImage.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.remotedeposit.RemoteDepositApi;

/**
 * <p/>
 * Callback handling the asynchronous response for the "full image" service request.
 */
class ReviewSubmitCallback2 extends ServiceRequest<byte[]>
{
    final RdcCaptureReviewActivity.CaptureSide side;
    /**
     * Sent as a separate argument alongside side's string form; this class does not check that the
     * two agree.
     */
    final boolean isFront;
    final String depositId;
    final String fileName;

    final RdcCaptureReviewActivity activity;

    ReviewSubmitCallback2(RdcCaptureReviewActivity activity, String key, RdcCaptureReviewActivity.CaptureSide side, boolean isFront,
                          String fileName, String depositId)
    {
        super(key);

        this.activity = activity;
        this.side = side;
        this.isFront = isFront;
        this.fileName = fileName;
        this.depositId = depositId;
    }

    @Override
    public void onResult(byte[] imageData, Error error)
    {
        if(error != null)
        {
            // No dialog listener is given, so the error needs no follow-up action from this
            // callback.
            activity.handleErrorWithListener(error, null);
        }
        else
        {
            activity.showFullImage(side, imageData);
        }
    }

    @Override
    public void execute()
    {
        RemoteDepositApi.fetchFullImage(this.getTag(), isFront, this.fileName, this.depositId, side.toString());
    }
}
