/*
 * Supplies a request for major index data with an empty query string, the shared "/Markets/"
 * service path, the "Indices/" operation name and the reply class the response is read into.
 */
package com.fenratia.mobile.service.marketData.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetMajorIndicesReply;

public class GetMajorIndicesOperation extends AbstractWsodOperation< GetMajorIndicesReply> {

	private static final String OPERATION_NAME = "Indices/";
	
	public GetMajorIndicesOperation(IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
	}

	@Override
	public String getRequest() {
		return "";
	}

	@Override
	public Class<GetMajorIndicesReply> getReplyClass() {
		return GetMajorIndicesReply.class;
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
