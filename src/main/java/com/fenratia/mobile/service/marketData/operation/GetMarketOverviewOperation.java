/*
 * Supplies a parameterless market overview request: an empty query string, the shared "/Markets/"
 * service path, the "Overview/" operation name and the reply class the response is read into.
 */
package com.fenratia.mobile.service.marketData.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetMarketOverviewReply;

public class GetMarketOverviewOperation extends AbstractWsodOperation< GetMarketOverviewReply> {

	private static final String OPERATION_NAME = "Overview/";
	
	public GetMarketOverviewOperation(IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
	}

	@Override
	public String getRequest() {
		return "";
	}

	@Override
	public Class<GetMarketOverviewReply> getReplyClass() {
		return GetMarketOverviewReply.class;
	}

	@Override
	public String getServiceName() {
		return "/Markets/";
	}

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}
}
