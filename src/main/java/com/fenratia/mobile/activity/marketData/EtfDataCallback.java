/*
 * Service request that loads ETF fund details for EtfPerformanceFragment: execute asks a new
 * QuoteClient for the fragment's symbol under this request's tag, and onResult hands the reply
 * back to the fragment.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.QuoteClient;
import com.fenratia.mobile.fund.response.FundDetailsResponse;

class EtfDataCallback extends ServiceRequest<FundDetailsResponse>{
	
	final EtfPerformanceFragment fragment;
	
	EtfDataCallback(EtfPerformanceFragment fragment, String string) {
		super(string);
		this.fragment = fragment;
	}

	@Override
	public void onResult(FundDetailsResponse result, Error error) {
		// The spinner is cleared before branching, so it ends on an error, on data, and on an
		// empty reply alike; errors go to the host activity's retry handling.
		fragment.showContent();
		if (error != null) {
			fragment.getHostActivity().shouldRetry(error);
		}
		else if (result != null) {
			fragment.bindData(result);
		}		
	}

	@Override
	public void execute() {
		new QuoteClient().requestEtfPerformance(getTag(), fragment.symbol);
	}
	
}
