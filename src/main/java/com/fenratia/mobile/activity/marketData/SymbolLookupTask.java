/*
 * Searches symbols using the activity's current symbol text and operation mode, sending the
 * request under this task's tag. The home view is hidden on every reply; results are then shown,
 * or the error goes to the activity's retry handling.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolLookupResponse;
import com.fenratia.mobile.marketdata.service.SymbolLookupClient;

class SymbolLookupTask extends ServiceRequest<SymbolLookupResponse> {

	final SymbolLookupActivity activity; 
	
	SymbolLookupTask(SymbolLookupActivity activity, String requestId) {
	    super(requestId);
		this.activity = activity;
	}

	@Override
	public void onResult(SymbolLookupResponse result, Error error) {
		// This runs before the null check, so the home view is hidden on failure as well as
		// success.
		activity.setHomeVisible(false); 
		if (result != null) {
			activity.showResults(result); 
			// clickDisabled is cleared only after a successful result; after a failure it keeps
			// whatever value the activity set.
			activity.clickDisabled = false; 
		}
		else {
			activity.shouldRetry(error);
		}		
	}

	@Override
	public void execute() {
		(new SymbolLookupClient()).searchSymbols(getTag(), activity.symbol, activity.operationMode);
	}
	
	
};
