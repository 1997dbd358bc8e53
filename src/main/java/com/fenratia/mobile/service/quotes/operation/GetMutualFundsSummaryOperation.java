/*
 * Requests the summary of one fund symbol under /MutualFunds/Summary/, read back as
 * GetMutualFundSummaryReply.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetMutualFundSummaryReply;

public class GetMutualFundsSummaryOperation extends
		AbstractWsodOperation<GetMutualFundSummaryReply> {
	/**
	 * The stock and ETF summary calls share this operation path; only the service name differs.
	 */
	private static final String OPERATION_NAME = "Summary/";
	private static final String PARAM_SYMBOL = "?symbol=";

	String symbol;

	public GetMutualFundsSummaryOperation(String symbol,
			IMomTransport.RequestOwner caller) {
		super(caller);
		this.symbol = symbol;
	}

	public String getRequest() {
		// The symbol is added as given, so "ABC" gives "?symbol=ABC".
		return PARAM_SYMBOL + this.symbol;
	}

	public Class<GetMutualFundSummaryReply> getReplyClass() {
		return GetMutualFundSummaryReply.class;
	}

	@Override
	public String getServiceName() {
		return "/MutualFunds/";
	}

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}

}
