/*
 * Runs one enrollment request for an enrollment screen. execute shows that screen's loading dialog
 * and sends the enroll call with the given mode. onResult hides the dialog, then passes an error
 * to shouldRetry or the fault result to showMessageScreen.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.remotedeposit.RemoteDepositApi;
import com.fenratia.mobile.retail.remotedeposit.model.EnrollmentFault;

/**
 * <p/>
 * Callback handling the response from an enrollment request.
 */
class EnrollmentRequestCallback extends ServiceRequest<EnrollmentFault>
{
    final EnrollmentActivity activity;
    final int mode;

    EnrollmentRequestCallback(EnrollmentActivity activity, String key, int mode)
    {
        super(key);

        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResult(EnrollmentFault result, Error error)
    {
        // The dialog is hidden before branching, so neither the retry handling nor the message
        // screen opens on top of it.
        activity.hideRequestDialog();

        if(error != null)
        {
            activity.shouldRetry(error);
        }
        else
        {
            activity.showMessageScreen(result);
        }
    }

    @Override
    public void execute()
    {
        activity.showRequestDialog();
        RemoteDepositApi.enroll2(getTag(), mode);
    }
}
