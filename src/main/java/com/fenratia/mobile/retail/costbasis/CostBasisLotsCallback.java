/*
 * Hands a lots response to the ResponseCallback base as its event object, unchanged; unlike the
 * positions callback it caches nothing.
 */
package com.fenratia.mobile.retail.costbasis;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.costbasis.model.CostBasisLotsResponse;

class CostBasisLotsCallback extends ResponseCallback<CostBasisLotsResponse> {
	final CostBasisService service;

	CostBasisLotsCallback(CostBasisService service, String requestTag) {
		super(requestTag);
		this.service = service;
	}

	@Override
	protected Object toEvent(CostBasisLotsResponse response) {
		return response;
	}
}
