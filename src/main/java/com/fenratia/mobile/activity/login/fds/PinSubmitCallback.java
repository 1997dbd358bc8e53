/*
 * Service request that sends a pin check through the session service. It takes the request code,
 * pin and device id from the submitting task, adds the label fetched in the background, and passes
 * null in the fifth slot. On the result the submit progress is always closed first. A non-null
 * reply without its own error finishes the pin screen; otherwise the reply's error, or the
 * callback error when there is no reply, goes to handleError.
 */
package com.fenratia.mobile.activity.login.fds;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.LogInReply;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.session.SessionService;

class PinSubmitCallback extends ServiceRequest<LogInReply> {
    final com.fenratia.mobile.activity.login.fds.PinSubmitFragment.SubmitPinTask task;
    final String label;

    PinSubmitCallback(
            com.fenratia.mobile.activity.login.fds.PinSubmitFragment.SubmitPinTask pinSubmitFragment_SubmitPinTask, String request, String labelString) {
        super(request);
        task = pinSubmitFragment_SubmitPinTask;
        label = labelString;
    }

    @Override
    public void execute() {
        final SessionService service = new SessionService();
        service.validateFds(getTag(), task.requestCode, task.pin, task.deviceId, null, label);
    }

    @Override
    public void onResult(LogInReply reply, Error error) {
        task.owner.dismissSubmitProgress();
        if (reply != null && reply.getError() == null) {
            task.owner.finishWithReply(reply);

        } else {
            this.task.owner.handleError(reply != null ? reply.getError() : error, reply);
        }
    }

}
