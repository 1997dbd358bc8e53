/*
 * Requests streaming quotes for a fixed symbol list on behalf of a VestDateDetailsFragment and
 * forwards any returned quotes to its view model's updateQuotes. The symbols array is the one
 * built by requestQuotes, kept by reference and sent wrapped in a SymbolList.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.QuoteStreamResponse;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.SymbolList;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.StreamingQuotesClient;

class VestDateQuotesRequest extends ServiceRequest<QuoteStreamResponse> {

	// ---------------------------|
	// Instance
	// ---------------------------|
	// ---------------------------|
	// Fields
	// ---------------------------|
	/** The owning fragment. */
	final VestDateDetailsFragment owner;

	/** The list of symbols to request. */
	final String[] symbols;
	
	// ---------------------------|
	// Construction
	// ---------------------------|
	VestDateQuotesRequest(VestDateDetailsFragment fragment, String requestId, String[] symbols) {
		super(requestId);
		this.owner = fragment;
		this.symbols = symbols;
	}

	@Override
	public void onResult(QuoteStreamResponse result, Error error) {
		// A null result leaves the view model unchanged; the error argument is not used.
		if (result != null) {
			owner.viewModel.updateQuotes(result.getQuotes());
		}
	}

	@Override
	public void execute() {
		new StreamingQuotesClient().requestQuotesOfType(getTag(), 0, new SymbolList(symbols));
	}
}
