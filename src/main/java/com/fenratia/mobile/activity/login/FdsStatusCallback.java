/*
 * Service request that fetches the terms through the retirement session service, tagged with its
 * request id, and reports back to the terms fragment. On the result the loading dialog is always
 * hidden first. An error then goes to the fragment's error handling, a non-null reply finishes the
 * screen, and a null reply with no error does nothing further.
 */
package com.fenratia.mobile.activity.login;

import com.fenratia.mobile.ad.session.RetirementSessionService;
import com.fenratia.mobile.ad.session.model.TermsAndConditionsReply;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;

class FdsStatusCallback extends ServiceRequest<TermsAndConditionsReply> {
    final LoginTermsFragment owner;

    FdsStatusCallback(LoginTermsFragment loginTermsfragment, String request) {
        super(request);
        owner = loginTermsfragment;
    }

    @Override
    public void execute() {
        final RetirementSessionService service = new RetirementSessionService();
        service.fetchTerms(getTag());
    }

    @Override
    public void onResult(TermsAndConditionsReply reply, Error error) {
        owner.hideLoading();
        if (error != null) {
            owner.handleError(error, (Object) null);
        } else {
            if (reply != null) {
                owner.finishWithReply(reply);
            }
        }

    }

}
