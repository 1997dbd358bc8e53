/*
 * Handles a positions reply by caching it for its account before passing it on unchanged as the
 * event.
 */
package com.fenratia.mobile.retail.costbasis;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.costbasis.model.CostBasisPositionsResponse;

class CostBasisPositionsCallback extends ResponseCallback<CostBasisPositionsResponse> {
	final CostBasisService service;
	final String acctId;

	CostBasisPositionsCallback(CostBasisService service, String requestTag, String acctId) {
		super(requestTag);
		this.service = service;
		this.acctId = acctId;
	}

	@Override
	protected Object toEvent(CostBasisPositionsResponse response) {
		// This cache write happens even for forced refreshes, so a forced load also refreshes the
		// entry that later calls read.
		service.positionCache.put(acctId, response);
		return response;
	}
}
