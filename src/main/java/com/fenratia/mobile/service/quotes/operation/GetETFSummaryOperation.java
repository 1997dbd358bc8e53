/*
 * Requests the summary of one symbol under /ETFs/Summary/, read back as GetETFSummaryReply.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetETFSummaryReply;

public class GetETFSummaryOperation extends
		AbstractWsodOperation<GetETFSummaryReply> {
	private static final String OPERATION_NAME = "Summary/";
	private static final String PARAM_SYMBOL = "?symbol=";

	String symbol;

	public GetETFSummaryOperation(String symbol,
			IMomTransport.RequestOwner caller) {
		super(caller);
		this.symbol = symbol;
	}

	public String getRequest() {
		// No encoding is applied, so "ABC" gives "?symbol=ABC", while a value holding '&' or a
		// space would pass through unchanged.
		return PARAM_SYMBOL + this.symbol;
	}

	public Class<GetETFSummaryReply> getReplyClass() {
		return GetETFSummaryReply.class;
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
