/*
 * Service request that submits an ESPP enrollment update for an EsppOfferingDetailsViewModel and
 * sends the reply back to it. execute tells the owner a refresh has started and then calls
 * updateEsppEnrollment. It passes the request tag, the owner's period index, its share count as a
 * string, the request code and the contribution input as a decimal. All of these are read from the
 * owner at execute time.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.EquityAwardsService;
import com.fenratia.mobile.retail.equityawards.model.reply.PurchasePeriodValueReply;

class EsppOfferingCallback extends ServiceRequest<PurchasePeriodValueReply> {

	final EsppOfferingDetailsViewModel owner;
	final String requestCode;

	EsppOfferingCallback(EsppOfferingDetailsViewModel owner, String requestId, String requestCode) {
		super(requestId);
		this.owner = owner;
		this.requestCode = requestCode;
	}

	@Override
	public void onResult(PurchasePeriodValueReply data, com.fenratia.mobile.domainmodel.common.Error error) {
		// The owner is told loading has ended before the branch, so both outcomes leave the
		// loading state.
		owner.onDataLoaded();
		if(error == null) {
			owner.handleResult(data);           
		} else {
			// Transport errors go straight to the listener; a reply whose status reports failure
			// is handled in handleResult instead.
			owner.resultListener.onError(error);
		}
	}


	@Override
	public void execute() {
		owner.onRefresh();
		new EquityAwardsService().updateEsppEnrollment(getTag(), owner.periodIndex, String.valueOf(owner.shareCount), requestCode,
				owner.offeringSection.getInputAsDecimal());
	}

}
