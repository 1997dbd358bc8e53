/*
 * Handles the logout reply. Before the reply is passed on as the event, it clears the FDS-required
 * flag and the cookies held by ApiClient.
 */
package com.fenratia.mobile.retail.session;

import com.fenratia.mobile.domainmodel.login.session.LogInErrorReply;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.session.state.SessionFlags;

class LogoutCallback extends ResponseCallback<LogInErrorReply> {
    final SessionService service;

    LogoutCallback(SessionService service, String tag) {
        super(tag);
        this.service = service;
    }

    @Override
    protected Object toEvent(LogInErrorReply reply) {
        // SessionService.logout already clears this flag before sending. Clearing it again here
        // resets it if it was set while the request was in flight.
        SessionFlags.getInstance().setFdsRequired(false);
        ApiClient.getInstance().clearCookies();

        return reply;
    }   
}
