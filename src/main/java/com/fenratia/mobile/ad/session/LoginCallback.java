/*
 * Turns login responses into LoginResult events. A success gets a null error, and any other
 * outcome carries the reply together with its error.
 */
package com.fenratia.mobile.ad.session;

import com.fenratia.mobile.ad.session.model.LoginReply;
import com.fenratia.mobile.ad.session.model.LoginResult;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ResponseHandler;

class LoginCallback extends ResponseHandler<LoginReply> {

    final RetirementSessionService owner;

    LoginCallback(RetirementSessionService owner) {
        this.owner = owner;
    }

    @Override
    protected Object buildSuccessEvent(LoginReply reply) {
        return new LoginResult(reply, null);
    }

    @Override
    protected Object buildEvent(LoginReply reply, Error error) {
        return new LoginResult(reply, error);
    }
}
