/*
 * Fetches an ETF quote for the fragment's symbol through QuoteClient, tagged with this request's
 * id, and hands the result back to the fragment.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.marketdata.service.QuoteClient;
import com.fenratia.mobile.fund.response.EtfResponse;

class EtfQuoteCallback extends ServiceRequest<EtfResponse> {
	final EtfSummaryFragment fragment;

	EtfQuoteCallback(EtfSummaryFragment fragment, String tag) {
		super(tag);
		this.fragment = fragment;
	}

	@Override
	public void onResult(EtfResponse response, Error e) {
		// Runs before either branch, so the progress bar is cleared even when an error or a null
		// response follows.
		fragment.showContent();
		if (e != null)
			fragment.getHostActivity().showError(e);
		else if (response != null)
			fragment.handleQuote(response);
	}

	@Override
	public void execute() { 
		new QuoteClient().requestEtfSummary(getTag(), fragment.symbol); 
	}
}
