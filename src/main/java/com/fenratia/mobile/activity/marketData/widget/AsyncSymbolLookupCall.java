/*
 * Performs the quote service symbol lookup for one symbol when the asynchronous operation invokes
 * call, passing itself to the service, and names SymbolLookupReply as its result type.
 */
package com.fenratia.mobile.activity.marketData.widget;

import android.content.Context;

import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.service.quotes.IQuotesService;
import com.fenratia.mobile.service.wsod.SymbolLookupReply;

public class AsyncSymbolLookupCall extends AsyncServiceOperationRequestCall<SymbolLookupReply> {
	private final IQuotesService service;
	private final String symbol;
	
	
	public AsyncSymbolLookupCall(Context ctx, IQuotesService service, String symbol) {
		this.service = service;
		this.symbol = symbol;
	}
	
	@Override
	public SymbolLookupReply call() throws Exception {
		// The service's reply is returned as is, including null.
		return service.performSymbolLookup(symbol, this);
	}
	
	
	@Override
	public Class<SymbolLookupReply> getResultClass() {
		return SymbolLookupReply.class;
	}
}
