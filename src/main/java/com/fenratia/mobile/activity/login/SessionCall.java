/*
 * Logout request created by SessionChecker: execute refreshes the owner's injected
 * ResultsViewModel, then calls SessionService.logout with this request's tag. onResult ignores
 * both the reply and any error.
 */
package com.fenratia.mobile.activity.login;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.LogInErrorReply;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.session.SessionService;

class SessionCall extends ServiceRequest<LogInErrorReply> {
    final SessionChecker owner;

    SessionCall(SessionChecker owner2, String requestId) {
        super(requestId);
        this.owner = owner2;
    }

    @Override
    public void onResult(LogInErrorReply reply, Error error) {
    }

    @Override
    public void execute() {
        this.owner.sessionTimer.refresh();
        new SessionService().logout(getTag());
    }
}
