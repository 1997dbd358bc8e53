/*
 * Requests the options chain for one symbol and one expiration date given as separate year, month
 * and day strings. It reports back to the options summary activity, which receives either the
 * chain or a retry prompt, and the loading indicator is always hidden first.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.marketdata.service.QuoteClient;
import com.fenratia.mobile.fund.response.OptionsChainResponse;
import com.fenratia.mobile.fund.response.QueryParams;

class OptionsSummaryCallback extends ServiceRequest<OptionsChainResponse> {

	/**
	 * These four values are fixed when the callback is built and are sent to QueryParams in the
	 * order symbol, year, month, day.
	 */
	final String symbol, year, month, day; 

    final StockOrETFOptionsSummaryTabActivity activity;
    
	OptionsSummaryCallback(StockOrETFOptionsSummaryTabActivity activity, String tag, String symbol, String year, String month, String day) {
		super(tag);
		this.activity = activity;
		this.symbol = symbol;
		this.year = year;
		this.month = month;
		this.day = day;
	}

	@Override
	public void onResult(OptionsChainResponse result, Error error) {
		activity.hideLoading();
		// Unlike the quote and chart tasks, this checks the result first, so any null result, even
		// one with no error, goes to shouldRetry with whatever error is present, possibly null.
		if (result != null) {
			activity.onOptionSelected(result); 
		}
		else {
			activity.shouldRetry(error);
		}		
	}

	@Override
	public void execute() {
		 (new QuoteClient()).requestOptionsChain(getTag(), new QueryParams(symbol, year, month, day));
	}
	
	
};
