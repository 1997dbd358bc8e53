/*
 * Requests performance data for one symbol under /ETFs/Performance/, read back as
 * GetETFPerformanceReply.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetETFPerformanceReply;

public class GetETFPerformanceOperation extends
		AbstractWsodOperation<GetETFPerformanceReply> {
	private static final String OPERATION_NAME = "Performance/";
	private static final String PARAM_SYMBOL = "?symbol=";

	String symbol;

	public GetETFPerformanceOperation(String symbol,
			IMomTransport.RequestOwner caller) {
		super(caller);
		this.symbol = symbol;
	}

	public String getRequest() {
		// The symbol goes in unencoded, so it must already be safe in a query string; a null
		// symbol yields "?symbol=null" through string concatenation.
		return PARAM_SYMBOL + this.symbol;
	}

	public Class<GetETFPerformanceReply> getReplyClass() {
		return GetETFPerformanceReply.class;
	}

	@Override
	public String getServiceName() {
		return "/ETFs/";
	}

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}

}
