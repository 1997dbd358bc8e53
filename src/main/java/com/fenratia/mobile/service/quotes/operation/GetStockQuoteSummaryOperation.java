/*
 * Requests a stock summary at /Stocks/Summary/ and reads it as GetStockSummaryReply, the same path
 * and reply type that GetStockSummaryOperation uses.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetStockSummaryReply;

public class GetStockQuoteSummaryOperation extends AbstractWsodOperation<GetStockSummaryReply> {
	private static final String OPERATION_NAME = "Summary/";
	String symbol;

	public GetStockQuoteSummaryOperation(String symbol, IMomTransport.RequestOwner caller) {
		super(caller);
		this.symbol = symbol;
	}

	public String getRequest() {
		// The symbol is appended unencoded, so "ABC" gives "?symbol=ABC" and a null symbol gives
		// "?symbol=null".
		return "?symbol=" + this.symbol;
	}

	public Class<GetStockSummaryReply> getReplyClass() {
		return GetStockSummaryReply.class;
	}

	public String getServiceName() {
		return "/Stocks/";
	}

	public String getOperationName() {
		return OPERATION_NAME;
	}

}
