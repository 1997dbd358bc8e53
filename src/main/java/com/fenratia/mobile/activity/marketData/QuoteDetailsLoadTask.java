/*
 * Requests the equity summary for the fragment's symbol and hands the reply back. Details populate
 * the fragment, while an error goes to the host activity's retry handling.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.marketdata.service.QuoteClient;
import com.fenratia.mobile.fund.response.EquityDetails;

class QuoteDetailsLoadTask extends ServiceRequest<EquityDetails> {

	final StockSummaryFragment fragment;

	QuoteDetailsLoadTask(StockSummaryFragment fragment, String requestId) {
	    super(requestId);
		this.fragment = fragment;
	}

	@Override
	public void onResult(EquityDetails result, Error error) {
		fragment.hideLoading();
		// Errors are sent to the host activity rather than the fragment, so the retry prompt
		// belongs to the activity; a null result without an error leaves the page showing but
		// without details.
		if (error != null) {
			fragment.getHostActivity().shouldRetry(error);
		}
		else if (result != null) {
			fragment.showQuoteDetails(result); 
		}		
	}

	@Override
	public void execute() {
		(new QuoteClient()).requestStockSummary(getTag(), fragment.symbol);
	}
	
	
};
