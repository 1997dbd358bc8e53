/*
 * Adapts the available-lots reply for the ResponseCallback base class. toEvent passes a non-null
 * response through unchanged and replaces a null one with an Error built from -1 and an empty
 * message.
 */
package com.fenratia.mobile.trade.costbasis;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.trade.costbasis.model.AvailableLotsResponse;

class AvailableLotsCallback extends ResponseCallback<AvailableLotsResponse>
{
	final CostBasisService service;

	AvailableLotsCallback(CostBasisService service, String requestTag)
	{
		super(requestTag);
		this.service = service;
	}

	@Override
	protected Object toEvent(AvailableLotsResponse availableLotsResponse)
	{
		return availableLotsResponse != null
			? availableLotsResponse
			: new Error(-1, "");
	}
}
