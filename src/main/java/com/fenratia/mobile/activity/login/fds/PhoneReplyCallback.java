/*
 * Carries the phone-selection request to SessionService.validateFds and hands failures back to the
 * telephone fragment through the task's owner.
 */
package com.fenratia.mobile.activity.login.fds;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.LogInReply;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.session.SessionService;

class PhoneReplyCallback extends ServiceRequest<LogInReply> {

    final String tranId;
    final FdsTelephoneSelectFragment.PhoneLoadTask task;

    PhoneReplyCallback(FdsTelephoneSelectFragment.PhoneLoadTask task,String tag, String tranId) {
        super(tag);
        this.task = task;
        this.tranId = tranId;
    }

    @Override
    public void onResult(final LogInReply proxy, Error error) {
        task.owner.hideProgress();
        // A missing reply, or one carrying its own error, goes to handleError, with the reply's
        // error taking precedence. A reply without an error gets no further action here.
        if (proxy == null || proxy.getError() != null) {
            task.owner.handleError(proxy != null ? proxy.getError() : error, proxy);
        }
    }

    @Override
    public void execute() {
        // Sends the request type, selected number and case id held by the task, then null, and the
        // fetched label as the tran id.
        new SessionService().validateFds(getTag(),task.requestType, task.username,task.channelId,null,tranId);
    }
}
