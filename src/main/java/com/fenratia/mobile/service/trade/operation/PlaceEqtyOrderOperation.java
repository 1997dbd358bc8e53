/*
 * Wraps an equity order placement request as a plain, non-streaming call. The request is kept
 * under the JSON key "request" and the request owner goes to the base class. The overrides give
 * the transport the reply class, the service path and the operation name.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.trade.Eqtytradeservice.PlaceEqtyOrderReply;
import schwab.mobile.trade.Eqtytradeservice.PlaceEqtyOrderRequest;

// PlaceEqty order Operation
public class PlaceEqtyOrderOperation extends BaseMomOperation<PlaceEqtyOrderReply> {
	public static final String OPERATION_NAME = "PlaceEqtyOrder";

	/**
	 * Gson writes this field under "request" whatever the Java field is named.
	 */
	@SerializedName("request")
	private PlaceEqtyOrderRequest request;
	

	public PlaceEqtyOrderOperation(PlaceEqtyOrderRequest request, 
			IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}
	
	@Override
	public Class<PlaceEqtyOrderReply> getReplyClass() {
		return PlaceEqtyOrderReply.class;
	}

	@Override
	public PlaceEqtyOrderRequest getRequest() {
		return request;
	}

	@Override
	public String getServiceName() {
		return "Trade/EquityTrade/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}

}
