/*
 * Supplies a market movers request with the mover type sent as a single type query parameter,
 * under the shared "/Markets/" service path and the "MarketMovers/" operation name.
 */
package com.fenratia.mobile.service.marketData.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetMarketMoversReply;

public class GetMarketMoversOperation extends AbstractWsodOperation< GetMarketMoversReply> {

	private static final String OPERATION_NAME = "MarketMovers/";
	private static final String defaultType = "mostActives";
	private String type = defaultType;
	
	public GetMarketMoversOperation(String type, IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.type = type;
	}

	@Override
	public String getRequest() {
		// A null or empty type falls back to mostActives and overwrites the field. For example, a
		// type of "" yields "?type=mostActives" on this call and on every later one.
		if(type == null || type.length() == 0) {
			type = defaultType;
		}
		
		return "?type=" + type;
	}

	@Override
	public Class<GetMarketMoversReply> getReplyClass() {
		return GetMarketMoversReply.class;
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
