/*
 * Callback for a location lookup: toEvent labels the received LocationSummary with the location
 * text that was searched for, then returns that same object.
 */
package com.fenratia.mobile.branch.locator;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.branch.LocationSummary;

class BranchLocationCallback extends ResponseCallback<LocationSummary> {
	
	final BranchLocator branchLocator;
	
	final String requestString;

	BranchLocationCallback(BranchLocator branchLocator, String requestTag, String requestString) {
		super(requestTag);
		
		this.branchLocator = branchLocator;
		this.requestString = requestString;
	}

	@Override
	protected Object toEvent(LocationSummary result) {
    	// Requires a non-null result, because setLabel is called on it directly.
    	result.setLabel(requestString);
    	
    	return result;
	}

}
