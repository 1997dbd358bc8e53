/*
 * Builds the request object for fetching orders as a streaming call. The GetOrdersRequest is
 * serialized under the JSON key "request", and the request owner goes to the base class. The
 * overrides tell the transport the reply class, the service path and the operation name.
 * getSteamingDeserializer supplies a deserializer that reads the GetOrdersReply and reports to the
 * progress monitor as it goes.
 */
package com.fenratia.mobile.service.trade.operation;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.common.async.IAsyncProgressUpdate;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.IMomStreamingOperation;
import com.fenratia.mobile.service.serialization.GetOrdersReplyStreamingDeserializer;
import com.fenratia.mobile.service.serialization.IStreamingDeserializer;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.orderstatusservice.GetOrdersReply;
import schwab.mobile.account.orderstatusservice.GetOrdersRequest;

// GetOrder Operation
public class GetOrderOperation extends BaseMomOperation<GetOrdersReply> implements
		IMomStreamingOperation<GetOrdersReply> {
	/**
	 * getOperationName returns this constant, so callers can name the operation without an
	 * instance.
	 */
	public static final String OPERATION_NAME = "GetOrders";

	@SerializedName("request")
	private GetOrdersRequest request;
	

	public GetOrderOperation(GetOrdersRequest request, 
			IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}

	@Override
	public GetOrdersRequest getRequest() {
		return request;
	}

	@Override
	public Class<GetOrdersReply> getReplyClass() {
		return GetOrdersReply.class;
	}

	@Override
	public String getServiceName() {
		return "Trade/ViewTrade/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}

	@Override
	public IStreamingDeserializer<GetOrdersReply> getSteamingDeserializer(Object helperObject, IAsyncProgressUpdate progressMonitor) {
		return new GetOrdersReplyStreamingDeserializer(
				(Gson) helperObject, progressMonitor);
	}
}
