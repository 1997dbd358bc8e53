/*
 * Describes the first brokerage transactions call. It stores the request as passed, names
 * BrkrTransactionsReply as the reply class, and supplies the brokerage history path and the
 * operation name to BaseMomOperation.
 */
package com.fenratia.mobile.service.account.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.account.BrkrTransactionsReply;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.brkrhistoryservice.GetTransactionsRequest;

public class GetTransactionsOperation extends BaseMomOperation<BrkrTransactionsReply> {

	/**
	 * Serialized by Gson under the lower-case key "request".
	 */
	@SerializedName("request")
	private GetTransactionsRequest request;
	
	public GetTransactionsOperation(GetTransactionsRequest request,	IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}

	@Override
	public GetTransactionsRequest getRequest() {
		return this.request;
	}

	@Override
	public Class<BrkrTransactionsReply> getReplyClass() {
		// Shared with GetMoreTransactionsOperation, so both calls return replies of one class.
		return BrkrTransactionsReply.class;
	}

	@Override
	public String getServiceName() {
		return "Account/BrkrHistory/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return "GetTransactions";
	}

}
