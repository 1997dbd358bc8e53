/*
 * Requests a stock summary for one symbol at /Stocks/Summary/, read back as GetStockSummaryReply;
 * it builds the same request text as GetStockQuoteSummaryOperation.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetStockSummaryReply;

public class GetStockSummaryOperation extends AbstractWsodOperation<GetStockSummaryReply> {
	private static final String OPERATION_NAME = "Summary/";
	private static final String PARAM_SYMBOL = "?symbol=";

	String symbol;

	public GetStockSummaryOperation(String symbol, IMomTransport.RequestOwner caller) {
		super(caller);
		this.symbol = symbol;
	}

	public String getRequest() {
		// No URL encoding is applied, so the symbol must already be safe in a query string.
		return "?symbol=" + symbol;
	}

	public Class<GetStockSummaryReply> getReplyClass() {
		return GetStockSummaryReply.class;
	}

	@Override
	public String getServiceName() {
		return "/Stocks/";
	}

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}

}
