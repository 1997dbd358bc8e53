package com.fenratia.mobile.activity.login;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.LogInReply;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.session.SessionService;

class AuthReplyCall extends ServiceRequest<LogInReply> {
    final LoginOtpFragment.OtpVerifyTask task;
    final String token;

    AuthReplyCall(LoginOtpFragment.OtpVerifyTask task2, String requestId, String token2) {
        super(requestId);
        this.task = task2;
        this.token = token2;
    }

    /**
     * Progress closes on every result. A reply carrying an error goes to handleError, and a null
     * reply passes the request error, if any, to handleError.
     */
    @Override
    public void onResult(LogInReply reply, Error error) {
        task.outer.dismissProgress();
        if(reply != null && reply.getError()!=null){
            task.outer.handleError(reply.getError(), null);
        }
        else if (reply != null) {
            task.outer.deliverReply(reply);
        }
        else if (error != null) {
            task.outer.handleError(error, null);
        }
    }

    @Override
    public void execute() {
        // Sends the chosen token id, the typed passcode and the label fetched in the background.
        new SessionService().validateOtp(getTag(), this.task.tokenId, this.task.otp, this.token);
    }

}
