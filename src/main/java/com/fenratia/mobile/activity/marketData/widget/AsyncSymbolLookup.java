/*
 * Runs a symbol lookup through the base asynchronous operation and reports to the activity that
 * started it, which must implement ISymbolLookupListener. The busy indicator is shown on
 * construction and cleared when a usable reply or an error arrives. The listener therefore sees
 * display, then clear, then either the reply or the error.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.wsod.SymbolLookupReply;

public class AsyncSymbolLookup 
extends AsyncServiceOperation<AsyncServiceOperationCall<SymbolLookupReply>, SymbolLookupReply> {
	
	public AsyncSymbolLookup(IBaseActivity context, ILogger logger) {
		super(context, logger);
		
		ISymbolLookupListener iSymbolLookupListener = (ISymbolLookupListener)context;
			
		if (iSymbolLookupListener != null) {
			iSymbolLookupListener.displayAsyncIndicator();
		}
	}
	
	@Override
	protected void handleContextServiceReply(IBaseActivity context, SymbolLookupReply reply, boolean continueProcessing) {
		ISymbolLookupListener iSymbolLookupListener = (ISymbolLookupListener)context;
			
		// If the reply is null or processing should not continue, nothing is called and the
		// indicator stays shown.
		if (reply != null && continueProcessing && iSymbolLookupListener != null) {
			iSymbolLookupListener.clearAsyncIndicator();
			iSymbolLookupListener.handleSymbolLookupReply(reply);
		}
	}

	@Override
	protected boolean handleReplyError(IBaseActivity context, SymbolLookupReply reply) {
		ISymbolLookupListener iSymbolLookupListener = (ISymbolLookupListener)context;
		
		if (iSymbolLookupListener != null) {
			iSymbolLookupListener.clearAsyncIndicator();
			iSymbolLookupListener.handleSymbolLookupError(reply);
		}
		
		// Always reports false to the base operation after notifying the listener.
		return false;
	}
}
