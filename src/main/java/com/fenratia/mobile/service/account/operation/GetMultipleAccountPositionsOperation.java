/*
 * Describes the positions call for several accounts. Its reply class is the domainmodel
 * GetMultipleAccountPositionsReply, which compares and hashes its per-account array. The request
 * is stored as passed, and the owner goes only to the base constructor.
 */
package com.fenratia.mobile.service.account.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.account.domainmodel.GetMultipleAccountPositionsReply;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.positionsservice.GetMultipleAccountPositionsRequest;

public class GetMultipleAccountPositionsOperation extends BaseMomOperation<GetMultipleAccountPositionsReply>{

	/**
	 * Gson uses the capitalised key "Request" for this field.
	 */
	@SerializedName("Request")
	private GetMultipleAccountPositionsRequest request;
	
	public GetMultipleAccountPositionsOperation(GetMultipleAccountPositionsRequest request, IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}
	
	@Override
	public GetMultipleAccountPositionsRequest getRequest() {
		return this.request;
	}

	@Override
	public Class<GetMultipleAccountPositionsReply> getReplyClass() {
		return GetMultipleAccountPositionsReply.class;
	}

	@Override
	public String getServiceName() {
		// The lower-case "acctPosn" path segment is shared with GetPositionsOperation; only the
		// operation name separates the calls.
		return "Account/acctPosn/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return "GetMultipleAccountPositions";
	}

}
