package com.fenratia.mobile.activity.login.fds;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.LogInReply;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.session.SessionService;

/**
 * Validates an access code, taking request type, token, case id and transaction id from the
 * AccessCodeTask.
 */
class FdsLoadTask extends ServiceRequest<LogInReply> {
    final FdsAccessCodeFragment.AccessCodeTask task;
    final String accessCode;

    FdsLoadTask(FdsAccessCodeFragment.AccessCodeTask acccessCode, String request, String code) {
        super(request);
        task = acccessCode;
        accessCode = code;
    }

    @Override
    public void execute() {
        final SessionService service = new SessionService();
        service.validateFds(getTag(), task.requestType, task.token, task.caseId, task.tranId, accessCode);

    }

    @Override
    public void onResult(LogInReply reply, Error error) {
        // Progress is hidden first. Success needs both the reply's own error and the callback
        // error to be null; otherwise the reply's error, or failing that the callback error, is handled.
        task.owner.hideProgress();
        if (reply != null && reply.getError() == null && error == null) {
            task.owner.proceedWithReply(reply);
        } else {
            task.owner.handleError(reply != null && reply.getError() != null ? reply.getError() : error, reply);
        }
    }

}
