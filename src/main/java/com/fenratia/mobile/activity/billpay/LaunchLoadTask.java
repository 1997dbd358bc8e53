/*
 * Requests the bill pay enrollment status for BillPayLaunchFragment through a new SessionService
 * under this request's tag, and routes the reply back to the fragment.
 */
package com.fenratia.mobile.activity.billpay;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.EnrollmentStatusReply;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.session.SessionService;

/**
 * Loads the bill pay enrollment status for the launch fragment
 */
class LaunchLoadTask extends ServiceRequest<EnrollmentStatusReply> {
    private final BillPayLaunchFragment fragment;

    LaunchLoadTask(BillPayLaunchFragment fragment, String requestTag) {
        super(requestTag);
        this.fragment = fragment;
    }

    @Override
    public void onResult(EnrollmentStatusReply result, Error error) {
        // Branches on the result, not the error: a non-null result goes to onLoaded, and a null
        // result goes to onLoadError with whatever error came back, possibly null.
        if (result != null) {
            this.fragment.onLoaded(result);
        } else {
            this.fragment.onLoadError(error, result);
        }
    }

    @Override
    public void execute() {
        (new SessionService()).getBankBillpayStatus(getTag());
    }
}
