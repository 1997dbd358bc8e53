/*
 * Adapts the update-cost-basis reply for the ResponseCallback base class. toEvent returns a
 * non-null response unchanged, and returns an Error built from -1 and an empty message when the
 * response is null.
 */
package com.fenratia.mobile.trade.costbasis;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.trade.costbasis.model.UpdateCostBasisResponse;

class UpdateCostBasisCallback extends ResponseCallback<UpdateCostBasisResponse>
{
	final CostBasisService service;

	UpdateCostBasisCallback(CostBasisService service, String requestTag)
	{
		super(requestTag);
		this.service = service;
	}

	@Override
	protected Object toEvent(UpdateCostBasisResponse updateCostBasisResponse)
	{
		return updateCostBasisResponse != null
			? updateCostBasisResponse
			: new Error(-1, "");
	}
}
