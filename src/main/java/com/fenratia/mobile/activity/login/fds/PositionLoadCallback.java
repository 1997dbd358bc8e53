/*
 * Sends the position selection to SessionService.validateFds and routes the reply back to
 * FdsPositionSelectFragment through the task's owner.
 */
package com.fenratia.mobile.activity.login.fds;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.LogInReply;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.session.SessionService;

class PositionLoadCallback extends ServiceRequest<LogInReply> {

    final String tranId;
    final FdsPositionSelectFragment.SelectionTask task;

    PositionLoadCallback(FdsPositionSelectFragment.SelectionTask task,String tag, String tranId) {
        super(tag);
        this.task = task;
        this.tranId = tranId;
    }

    @Override
    public void onResult(final LogInReply proxy, Error error) {
        // Progress is hidden first in every case. A transport error is checked before an error
        // inside the reply, and anything else moves on. That includes a null reply with no error,
        // which reaches navigateNext as null.
        task.owner.hideProgress();
        if (error != null) {
            task.owner.handleError(error, proxy);
        }else if (proxy != null && proxy.getError() != null) {
            task.owner.handleError(proxy.getError(), proxy);
        } else {
            task.owner.navigateNext(proxy);
        }
    }

    @Override
    public void execute() {
        // Passes the task's request type, selected key as username and case id as channelId, then
        // null, and the fetched label as the tran id.
        new SessionService().validateFds(getTag(), task.requestType, task.username, task.channelId, null, tranId);
    }
}
