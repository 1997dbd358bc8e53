/*
 * Describes the single-account positions call. It carries the request unchanged and reports the
 * reply class, service path and operation name through the overrides of BaseMomOperation.
 */
package com.fenratia.mobile.service.account.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.positionsservice.GetPositionsReply;
import schwab.mobile.account.positionsservice.GetPositionsRequest;

public class GetPositionsOperation extends BaseMomOperation<GetPositionsReply> {

	/**
	 * Gson serializes this field under "Request", with a capital letter.
	 */
	@SerializedName("Request")
	private GetPositionsRequest request;
	
	public GetPositionsOperation(GetPositionsRequest request, IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}

	@Override
	public GetPositionsRequest getRequest() {
		return this.request;
	}

	@Override
	public Class<GetPositionsReply> getReplyClass() {
		return GetPositionsReply.class;
	}

	@Override
	public String getServiceName() {
		// The same path is used by the multi-account positions call.
		return "Account/acctPosn/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return "GetPositions";
	}

}
