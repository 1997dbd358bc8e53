/*
 * Delivers the result of an asynchronous chart request to the activity that started it, which must
 * implement IChartReplyListener. A successful reply is forwarded only when it is non-null and
 * processing may continue. Error replies are always passed on, and the listener's boolean answer
 * is returned to the base operation.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.wsod.GetQuoteChartReply;

public class AsyncGetChart 
extends AsyncServiceOperation<AsyncServiceOperationCall<GetQuoteChartReply>, GetQuoteChartReply> {
	
	private String symbol;
	
	public AsyncGetChart(IBaseActivity context, ILogger logger, String symbol) {
		super(context, logger);
		this.symbol = symbol;
	}
	
	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	
	@Override
	protected void handleContextServiceReply(IBaseActivity context,	GetQuoteChartReply reply, boolean continueProcessing) {
		if (reply != null && continueProcessing) {
			// The cast throws ClassCastException if the context does not implement
			// IChartReplyListener.
			IChartReplyListener iChartReplyListener = (IChartReplyListener)context;
			iChartReplyListener.handleChartServiceReply(reply);
		}
	}

	@Override
	protected boolean handleReplyError(IBaseActivity context, GetQuoteChartReply reply) {
		IChartReplyListener iChartReplyListener = (IChartReplyListener)context;
		return iChartReplyListener.handleChartReplyError(reply);
	}
}
