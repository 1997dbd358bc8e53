/*
 * Handles a logout reply. It clears the FDS-required session flag and the API client's cookies,
 * then passes the reply on unchanged as the event.
 */
package com.fenratia.mobile.ad.session;

import com.fenratia.mobile.ad.session.model.LogoutReply;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.session.state.SessionFlags;

class LogoutCallback extends ResponseCallback<LogoutReply> {

    final RetirementSessionService owner;

    LogoutCallback(RetirementSessionService owner, String tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    protected Object toEvent(LogoutReply reply) {
        // Repeats the flag reset done before the request, since other code may set the flag while
        // the call is in flight.
        SessionFlags.getInstance().setFdsRequired(false);
        ApiClient.getInstance().clearCookies();
        return reply;
    }
}
