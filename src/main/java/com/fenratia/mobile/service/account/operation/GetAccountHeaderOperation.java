/*
 * Describes the account header call: the request object, the reply class to expect and the service
 * path and operation name the BaseMomOperation base class is given. The request is stored as
 * given, and the owner goes only to the base constructor.
 */
package com.fenratia.mobile.service.account.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.summaryservice.GetAcctHeaderReply;
import schwab.mobile.account.summaryservice.GetAcctHeaderRequest;

public class GetAccountHeaderOperation extends BaseMomOperation<GetAcctHeaderReply> {

	/**
	 * Gson maps this field to the lower-case key "request", and that key is case-sensitive.
	 */
	@SerializedName("request")
	private GetAcctHeaderRequest request;

	public GetAccountHeaderOperation(GetAcctHeaderRequest request, IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}

	@Override
	public GetAcctHeaderRequest getRequest() {
		return this.request;
	}

	@Override
	public Class<GetAcctHeaderReply> getReplyClass() {
		return GetAcctHeaderReply.class;
	}

	@Override
	public String getServiceName() {
		// Shared with GetSummaryOperation, so only the operation name tells the two calls apart.
		return "Account/Summary/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return "GetAcctHeader";
	}
}
