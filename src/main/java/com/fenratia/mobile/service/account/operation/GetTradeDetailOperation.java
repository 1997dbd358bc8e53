/*
 * Describes the trade detail call to the brokerage history service. It keeps the caller's request
 * unchanged and reports the reply class, the service path and the operation name through the
 * BaseMomOperation overrides.
 */
package com.fenratia.mobile.service.account.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.brkrhistoryservice.GetTradeDetailReply;
import schwab.mobile.account.brkrhistoryservice.GetTradeDetailRequest;

public class GetTradeDetailOperation extends BaseMomOperation<GetTradeDetailReply>{

	/**
	 * Gson maps this field to the key "request", in lower case.
	 */
	@SerializedName("request")
	private GetTradeDetailRequest request;

	public GetTradeDetailOperation(GetTradeDetailRequest request,
			IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}

	@Override
	public GetTradeDetailRequest getRequest() {
		return this.request;
	}

	@Override
	public Class<GetTradeDetailReply> getReplyClass() {
		return GetTradeDetailReply.class;
	}

	@Override
	public String getServiceName() {
		// Three operations share this path: transactions, further transactions and trade detail.
		return "Account/BrkrHistory/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return "GetTradeDetail";
	}

}
