/*
 * Describes the account summary call. It supplies BaseMomOperation with the request as given, the
 * reply class, the summary service path and the operation name.
 */
package com.fenratia.mobile.service.account.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.summaryservice.GetSummaryReply;
import schwab.mobile.account.summaryservice.GetSummaryRequest;

public class GetSummaryOperation extends BaseMomOperation<GetSummaryReply> {

	/**
	 * The Gson key is the lower-case "request", which is case-sensitive.
	 */
	@SerializedName("request")
	private GetSummaryRequest request;
	
	public GetSummaryOperation(GetSummaryRequest request, IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}

	@Override
	public GetSummaryRequest getRequest() {
		return this.request;
	}

	@Override
	public Class<GetSummaryReply> getReplyClass() {
		return GetSummaryReply.class;
	}

	@Override
	public String getServiceName() {
		// The header call shares this path, and the operation name tells the two apart.
		return "Account/Summary/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return "GetSummary";
	}

}
