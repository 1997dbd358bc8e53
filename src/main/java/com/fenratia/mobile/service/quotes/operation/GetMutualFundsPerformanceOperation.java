/*
 * Requests performance figures for one fund symbol under /MutualFunds/Performance/, read back as
 * GetMutualFundPerformanceReply.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetMutualFundPerformanceReply;

public class GetMutualFundsPerformanceOperation extends
		AbstractWsodOperation<GetMutualFundPerformanceReply> {
	/**
	 * The ETF performance call uses the same operation path, so only the /MutualFunds/ service
	 * name tells the two apart.
	 */
	private static final String OPERATION_NAME = "Performance/";
	private static final String PARAM_SYMBOL = "?symbol=";

	String symbol;

	public GetMutualFundsPerformanceOperation(String symbol,
			IMomTransport.RequestOwner caller) {
		super(caller);
		this.symbol = symbol;
	}

	public String getRequest() {
		// No encoding is done, and concatenation writes a null symbol as "?symbol=null".
		return PARAM_SYMBOL + this.symbol;
	}

	public Class<GetMutualFundPerformanceReply> getReplyClass() {
		return GetMutualFundPerformanceReply.class;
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
