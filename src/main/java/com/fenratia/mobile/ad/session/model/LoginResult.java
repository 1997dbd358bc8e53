/*
 * Event type that carries a LoginReply together with an optional error.
 */
package com.fenratia.mobile.ad.session.model;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.Result;

public class LoginResult extends Result<LoginReply> {

    public LoginResult(LoginReply data, Error error) {
        super(data, error);
    }
}
