/*
 * Request that asks QuoteClient for a quote on one symbol under the request's tag. When a response
 * arrives without an error, it hands the symbol and the response to the configuration activity to
 * update the description; failed results are dropped.
 */
package com.fenratia.mobile.appwidget;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.service.QuoteClient;
import com.fenratia.mobile.fund.response.InstrumentResponse;

class QuoteLoadTask extends ServiceRequest<InstrumentResponse>
{
	final QuickQuoteConfigureActivity activity;
	final String symbol;

	QuoteLoadTask(QuickQuoteConfigureActivity activity, String tag, String symbol)
	{
		super(tag);
		this.activity = activity;
		this.symbol = symbol;
	}

	@Override
	public void onResult(InstrumentResponse response, Error error)
	{
		if (response != null && error == null)
		{
			activity.updateDescriptionFromResponse(symbol, response);
		}
	}

	@Override
	public void execute()
	{
		QuoteClient client = new QuoteClient();
		client.requestQuote(getTag(), symbol);
	}
}
