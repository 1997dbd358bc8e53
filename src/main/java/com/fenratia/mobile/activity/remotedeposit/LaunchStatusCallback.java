/*
 * Service request that fetches the enrollment status for the launch activity. execute shows the
 * loading dialog and starts the fetch with this request's tag. onResult hides the dialog, then
 * passes an error, together with whatever result came back, to onEnrollmentError, or the result
 * alone to setEnrollmentStatus.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.remotedeposit.RemoteDepositApi;
import com.fenratia.mobile.retail.remotedeposit.model.DepositEnrollment;

class LaunchStatusCallback extends ServiceRequest<DepositEnrollment> {
    final RdcLaunchActivity activity;

    LaunchStatusCallback(RdcLaunchActivity activity, String requestId) {
        super(requestId);
        this.activity = activity;
    }

    @Override
    public void onResult(DepositEnrollment result, Error error) {
        activity.hideLoadingDialog();
        if (error != null) {
            activity.onEnrollmentError(error, result);
        }
        else {
            activity.setEnrollmentStatus(result);
        }
    }

    @Override
    public void execute() {
        activity.showLoadingDialog();
        RemoteDepositApi.fetchEnrollmentStatus(getTag());
    }
}
