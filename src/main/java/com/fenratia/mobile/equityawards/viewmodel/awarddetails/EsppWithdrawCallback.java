/*
 * Service request that withdraws ESPP enrollment for an EsppWithdrawViewModel. execute switches
 * the host to progress and sends the tag, the owner's shareCount and the purchase period id as a
 * string. onResult restores the content and then shows the error or the reply.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.equityawards.EquityAwardsService;
import com.fenratia.mobile.retail.equityawards.model.reply.PurchasePeriodValueReply;

class EsppWithdrawCallback extends ServiceRequest<PurchasePeriodValueReply> {

	final EsppWithdrawViewModel owner;

	EsppWithdrawCallback(EsppWithdrawViewModel owner, String requestId) {
		super(requestId);
		this.owner = owner;
	}

	@Override
	public void onResult(PurchasePeriodValueReply data, com.fenratia.mobile.domainmodel.common.Error error) {
		owner.onDataLoaded();
		if(error != null) {
			owner.showError(error);
		} else {
			owner.showResult(data);
		}
	}

	@Override
	public void execute() {
		owner.onRefresh();
		// purchasePeriod and shareCount are set in the owner's show, which must run before this
		// request executes.
		new EquityAwardsService().withdrawEsppEnrollment(getTag(), owner.shareCount, String.valueOf(owner.purchasePeriod.getPpId()));

	}

}
