/*
 * Service request that submits a grant agreement status update for one award and reports the reply
 * to its owning GrantAgreementItem. execute shows the host's loading state and starts the service
 * call, tagged with this request's id. onResult clears that state and sends the outcome text to
 * the owner's listener.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.GrantAgreementService;
import com.fenratia.mobile.retail.equityawards.model.reply.PurchasePeriodUpdateReply;

class ReplyRequest extends ServiceRequest<PurchasePeriodUpdateReply> {
    final GrantAgreementItem owner;
    final String awardKey;

    ReplyRequest(GrantAgreementItem item, String reqId, String aKey) {
        super(reqId);
        this.owner = item;
        this.awardKey = aKey;
    }

    @Override
    public void onResult(PurchasePeriodUpdateReply purchasePeriodUpdateReply, Error error) {
        // This runs before branching, so the loading state ends on error, success and non-success
        // replies alike.
        owner.host.notifyLoadFinished();

        if (error != null) {
            owner.listener.onTextAction("--", error.getMessage());
        } else if (purchasePeriodUpdateReply.getStatus().getCode().equals("SUCCESS")) {
            owner.accepted = false;
            owner.listener.onTextAction(awardKey, owner.describeDecision(awardKey));
        } else {
            owner.accepted = true;
            owner.listener.onTextAction("--", purchasePeriodUpdateReply.getStatus().getMessage());
        }
    }

    @Override
    public void execute() {
        // Shown here and hidden only in onResult, so each execute must be paired with a reply.
        owner.host.notifyLoadStarted();

        new GrantAgreementService().updateGrantAgreementStatus(this.getTag(), awardKey, owner.getItemId().toString(), owner.award.getAwardId());
    }
}
