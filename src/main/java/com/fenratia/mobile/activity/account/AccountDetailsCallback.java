package com.fenratia.mobile.activity.account;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.costbasis.CostBasisService;
import com.fenratia.mobile.retail.costbasis.model.CostBasisPositionsResponse;

/**
 * Requests cost-basis positions for the owner's account. The response, or an error, is handed back
 * to the fragment.
 */
class AccountDetailsCallback
	extends ServiceRequest<CostBasisPositionsResponse> {

	final AccountBubbleChartFragment owner;

	AccountDetailsCallback(AccountBubbleChartFragment aFragment, final String tag) {
		super(tag);
		this.owner = aFragment;
	}

	@Override
	public void onResult(CostBasisPositionsResponse aResult, Error anError) {
		// Success needs both no call error and no error inside the response. Otherwise the
		// response's own error is used when it carries one, else the call error.
		if (anError == null && aResult.getError() == null) {
			owner.onGainLossLoaded(aResult);
		} else {
			final Error error = aResult != null && aResult.getError() != null ? aResult.getError() : anError;
			owner.handleError(error, aResult);
		}
	}

	@Override
	public void execute() {
		final CostBasisService transactionService = new CostBasisService();
		transactionService.loadPositions(getTag(), owner.accountId, true);
	}

}
