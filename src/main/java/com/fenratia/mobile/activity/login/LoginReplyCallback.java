/*
 * Service request that records acceptance through the session service, passing the fragment's
 * useUrl2 and useUrl1 flags in that order. On the result the loading dialog is hidden first. An
 * error then goes to the fragment's error handling, and anything else, even a null reply, finishes
 * the screen.
 */
package com.fenratia.mobile.activity.login;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.BaseSerializableReply;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.session.SessionService;

class LoginReplyCallback extends ServiceRequest<BaseSerializableReply> {
    final LoginTermsFragment owner;

    LoginReplyCallback(LoginTermsFragment loginTermsfragment, String request) {
        super(request);
        owner = loginTermsfragment;
    }

    @Override
    public void execute() {
        final SessionService service = new SessionService();
        service.recordTerms(getTag(), owner.useUrl2, owner.useUrl1);
    }

    @Override
    public void onResult(BaseSerializableReply reply, Error error) {
        owner.hideLoading();
        if (error != null) {
            owner.handleError(error, (Object) null);
        } else {
            owner.finishWithLoginReply(reply);
        }

    }

}
