package com.fenratia.mobile.activity.login;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.BaseSerializableReply;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.session.SessionService;

/**
 * Records acceptance of the primary or secondary terms shown by TermsActivity, as
 * LoginReplyCallback does for LoginTermsFragment.
 */
class TermsRecordCall extends ServiceRequest<BaseSerializableReply> {
    final TermsActivity terms;

    TermsRecordCall(TermsActivity terms2, String requestId) {
        super(requestId);
        this.terms = terms2;
    }

    @Override
    public void onResult(BaseSerializableReply reply, Error error) {
        this.terms.removeLoadingDialog();
        if (error != null) {
            this.terms.handleErrorWithListener(error, null);
        } else {
            this.terms.finishWithReply(reply);
        }
    }

    @Override
    public void execute() {
        // Argument order is secondary, then primary, as LoginReplyCallback sends them.
        new SessionService().recordTerms(getTag(), terms.hasSecondaryTerms, terms.hasPrimaryTerms);
    }
}
