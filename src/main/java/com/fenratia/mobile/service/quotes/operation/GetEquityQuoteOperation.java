/*
 * Wraps a ready-made GetEquityQuoteRequest for the GetEquityQuote call at
 * Quotes/Equities/Service.svc/, with the reply typed as GetEquityQuoteReply; unlike the
 * query-string operations, getRequest returns the request object itself.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.quotes.equityquoteservice.GetEquityQuoteReply;
import schwab.mobile.quotes.equityquoteservice.GetEquityQuoteRequest;

public class GetEquityQuoteOperation extends BaseMomOperation<GetEquityQuoteReply> {

	/**
	 * Gson writes this field under the JSON key "request".
	 */
	@SerializedName("request")
	private GetEquityQuoteRequest request;

	public static final String OPERATION_NAME = "GetEquityQuote";

	public GetEquityQuoteOperation(GetEquityQuoteRequest request, IMomTransport.RequestOwner caller) {
		super(caller);

		this.request = request;
	}

	@Override
	public Class<GetEquityQuoteReply> getReplyClass() {
		return GetEquityQuoteReply.class;
	}

	@Override
	public GetEquityQuoteRequest getRequest() {
		return this.request;
	}

	@Override
	public String getServiceName() {
		// Unlike the /Stocks/-style service names, this path has no leading slash.
		return "Quotes/Equities/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}

}
