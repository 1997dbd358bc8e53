/*
 * Service request for one instrument quote on behalf of a MarketDataPresenter: execute shows the
 * widget's loading state and asks a new QuoteClient for the symbol under this request's tag, and
 * onResult hides loading and passes the quote or the error to the widget.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.QuoteClient;
import com.fenratia.mobile.fund.response.InstrumentResponse;

class QuoteRequestCallback extends ServiceRequest<InstrumentResponse>{
	
	final MarketDataPresenter presenter;
	final String symbol;
	
	QuoteRequestCallback(MarketDataPresenter presenter, String string, String symbol) {
		super(string);
		this.presenter = presenter;
	    this.symbol = symbol;
	}

	@Override
	public void onResult(InstrumentResponse result, Error error) {
		presenter.widget.hideLoading();
		
		// A non-null result wins even when an error is also set; a null result with a null error
		// still reaches showError.
		if (result != null) {
			presenter.widget.onQuoteLoaded(result);
		}
		else {
			presenter.widget.showError(error,null);
		}	
		
	}

	@Override
	public void execute() {
		presenter.widget.showLoading();
		new QuoteClient().requestQuote(getTag(), symbol);

	}

}
