/*
 * Callback for the request that fetches every branch. When filterByDistance was set at
 * construction, toEvent passes the received BranchResponse through BranchLocator.filterByDistance
 * with the stored origin; otherwise it returns the response as received.
 */
package com.fenratia.mobile.branch.locator;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.branch.BranchResponse;

class AllBranchesCallback extends ResponseCallback<BranchResponse> {
	final BranchLocator branchLocator;
	
	final boolean filterByDistance;
	final double originLat;
    final double originLong;
	
	
	AllBranchesCallback(BranchLocator branchLocator, String requestTag, boolean filterByDistance, double originLat, double originLong) {
		super(requestTag);
		
		this.branchLocator = branchLocator;
		this.filterByDistance = filterByDistance;
		this.originLat = originLat;
		this.originLong = originLong;
	}

	@Override
	protected Object toEvent(BranchResponse result) {
    	// Filtering rewrites this same response object in place and also returns it.
    	if (filterByDistance) {
    		result = branchLocator.filterByDistance(originLat, originLong, result);
    	}
		return result;
	}

}
