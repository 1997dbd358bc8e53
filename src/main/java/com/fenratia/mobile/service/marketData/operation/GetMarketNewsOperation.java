/*
 * Supplies a request for general market news with no query parameters, under the shared
 * "/Markets/" service path and the "News/" operation name, and names the reply class the response
 * is read into.
 */
package com.fenratia.mobile.service.marketData.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetMarketNewsReply;

public class GetMarketNewsOperation extends AbstractWsodOperation<GetMarketNewsReply> {

	private static final String ALL_NEWS_OPERATION_NAME = "News/";
	
	public GetMarketNewsOperation(boolean includeSchUpdate, IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
	}
	
	@Override
	public String getRequest() {
		return "";
	}

	@Override
	public Class<GetMarketNewsReply> getReplyClass() {
		return GetMarketNewsReply.class;
	}

	@Override
	public String getServiceName() {
		return "/Markets/";
	}

	@Override
	public String getOperationName() {
		return ALL_NEWS_OPERATION_NAME;
	}
}
