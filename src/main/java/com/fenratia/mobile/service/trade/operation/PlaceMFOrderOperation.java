/*
 * Wraps a mutual fund order placement request as a non-streaming call. The request is kept under
 * the JSON key "request" and the request owner goes to the base class. The overrides name the
 * reply class, the service path and the operation name.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.trade.MFtradeservice.PlaceMFOrderReply;
import schwab.mobile.trade.MFtradeservice.PlaceMFOrderRequest;

// PlaceMFOrder Operation
public class PlaceMFOrderOperation extends BaseMomOperation<PlaceMFOrderReply> {
	public static final String OPERATION_NAME = "PlaceMFOrder";

	@SerializedName("request")
	private PlaceMFOrderRequest request;
	

	/**
	 * Starts from a new, empty PlaceMFOrderRequest, which the caller fills in before the operation
	 * is sent.
	 */
	public PlaceMFOrderOperation(IMomTransport.RequestOwner requestOwner) {
		this(new PlaceMFOrderRequest(), requestOwner);
	}
	
	public PlaceMFOrderOperation(PlaceMFOrderRequest request,
			IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}


	@Override
	public Class<PlaceMFOrderReply> getReplyClass() {
		return PlaceMFOrderReply.class;
	}
	

	/**
	 * Declared as the base Request type, so callers needing PlaceMFOrderRequest fields must cast
	 * or keep their own reference.
	 */
	@Override
	public Request getRequest() {
		return request;
	}

	@Override
	public String getServiceName() {
		return "Trade/MFTrade/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}
	
}
