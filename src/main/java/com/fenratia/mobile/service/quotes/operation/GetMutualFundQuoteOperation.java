/*
 * Wraps a GetMFQuoteRequest for the GetMFQuote call at Trade/MFTrade/Service.svc/, returning the
 * stored request unchanged and typing the reply as GetMFQuoteReply.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.trade.MFtradeservice.GetMFQuoteReply;
import schwab.mobile.trade.MFtradeservice.GetMFQuoteRequest;

public class GetMutualFundQuoteOperation extends BaseMomOperation<GetMFQuoteReply> {

	/**
	 * Gson serializes this field under the key "request".
	 */
	@SerializedName("request")
	private GetMFQuoteRequest request;

	public static final String OPERATION_NAME = "GetMFQuote";

	public GetMutualFundQuoteOperation(GetMFQuoteRequest request, IMomTransport.RequestOwner caller) {
		super(caller);

		this.request = request;
	}

	@Override
	public Class<GetMFQuoteReply> getReplyClass() {
		return GetMFQuoteReply.class;
	}

	/**
	 * The method is declared to return the common Request type, so GetMFQuoteRequest must be a
	 * subtype of Request for this to compile; the object returned is the stored one.
	 */
	@Override
	public Request getRequest() {
		return this.request;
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
