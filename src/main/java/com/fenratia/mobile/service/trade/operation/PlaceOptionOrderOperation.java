/*
 * Wraps an option order placement request as a non-streaming call. The request is stored under the
 * JSON key "request" and the owner goes to the base class. The overrides supply the reply class,
 * the service path and the operation name that the transport uses.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.trade.Optiontradeservice.PlaceOptionOrderReply;
import schwab.mobile.trade.Optiontradeservice.PlaceOptionOrderRequest;

// PlaceOptionOrder Operation
public class PlaceOptionOrderOperation extends BaseMomOperation<PlaceOptionOrderReply> {
	public static final String OPERATION_NAME = "PlaceOptionOrder";

	@SerializedName("request")
	private PlaceOptionOrderRequest request;
	

	public PlaceOptionOrderOperation(PlaceOptionOrderRequest request, 
			IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}
	
	@Override
	public Class<PlaceOptionOrderReply> getReplyClass() {
		return PlaceOptionOrderReply.class;
	}

	/**
	 * Returned as the base Request type; a caller wanting option-specific fields has to cast to
	 * PlaceOptionOrderRequest.
	 */
	@Override
	public Request getRequest() {
		return request;
	}

	@Override
	public String getServiceName() {
		return "Trade/OptionTrade/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}

}
