/*
 * Describes the call for further brokerage transactions. It returns the request as given, names
 * BrkrTransactionsReply as the reply class, and supplies the brokerage history path and the
 * operation name to BaseMomOperation.
 */
package com.fenratia.mobile.service.account.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.account.BrkrTransactionsReply;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.brkrhistoryservice.GetMoreTransactionsRequest;

public class GetMoreTransactionsOperation extends BaseMomOperation<BrkrTransactionsReply> {

	/**
	 * Gson maps this field to the lower-case key "request".
	 */
	@SerializedName("request")
	private GetMoreTransactionsRequest request;
	
	public GetMoreTransactionsOperation(GetMoreTransactionsRequest request,	IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}

	@Override
	public GetMoreTransactionsRequest getRequest() {
		return request;
	}

	@Override
	public Class<BrkrTransactionsReply> getReplyClass() {
		// The same reply class serves GetTransactionsOperation, so later batches are handled like
		// the first.
		return BrkrTransactionsReply.class;
	}

	@Override
	public String getServiceName() {
		return "Account/BrkrHistory/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return "GetMoreTransactions";
	}

}
