/*
 * Fetches terms and conditions through RetirementSessionService and reports to a TermsActivity.
 * Each result first removes the loading dialog; an error then takes precedence over the reply, and
 * with neither nothing more happens.
 */
package com.fenratia.mobile.activity.login;

import com.fenratia.mobile.ad.session.RetirementSessionService;
import com.fenratia.mobile.ad.session.model.TermsAndConditionsReply;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;

class TermsLoadCall extends ServiceRequest<TermsAndConditionsReply> {
    final TermsActivity terms;

    TermsLoadCall(TermsActivity terms2, String requestId) {
        super(requestId);
        this.terms = terms2;
    }

    @Override
    public void onResult(TermsAndConditionsReply reply, Error error) {
        this.terms.removeLoadingDialog();
        if (error != null) {
            this.terms.handleErrorWithListener(error, null);
        } else if (reply != null) {
            this.terms.finishWithReply(reply);
        }
    }

    @Override
    public void execute() {
        new RetirementSessionService().fetchTerms(getTag());
    }
}
