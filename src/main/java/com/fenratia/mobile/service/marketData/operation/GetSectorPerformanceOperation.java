/*
 * Supplies a parameterless sector performance request: an empty query string, the shared
 * "/Markets/" service path, the "Sectors/" operation name and the reply class the response is read
 * into.
 */
package com.fenratia.mobile.service.marketData.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetSectorPerformanceReply;

public class GetSectorPerformanceOperation extends AbstractWsodOperation< GetSectorPerformanceReply> {

	private static final String OPERATION_NAME = "Sectors/";
	
	public GetSectorPerformanceOperation(IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
	}

	@Override
	public String getRequest() {
		return "";
	}

	@Override
	public Class<GetSectorPerformanceReply> getReplyClass() {
		return GetSectorPerformanceReply.class;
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
