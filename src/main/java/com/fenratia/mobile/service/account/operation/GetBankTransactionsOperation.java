/*
 * Describes the bank transactions call: it carries the caller's request and reports the reply
 * type, service path and operation name through the BaseMomOperation methods it overrides. The
 * requestOwner is used only by the base constructor.
 */
package com.fenratia.mobile.service.account.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.bankhistoryservice.GetBankTransactionsReply;
import schwab.mobile.account.bankhistoryservice.GetBankTransactionsRequest;

public class GetBankTransactionsOperation extends BaseMomOperation<GetBankTransactionsReply> {

	/**
	 * Gson key is "request" in lower case, which is case-sensitive.
	 */
	@SerializedName("request")
	private GetBankTransactionsRequest request;
	
	public GetBankTransactionsOperation(GetBankTransactionsRequest request,	IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}

	@Override
	public GetBankTransactionsRequest getRequest() {
		return this.request;
	}

	@Override
	public Class<GetBankTransactionsReply> getReplyClass() {
		// The later-batch operation shares this reply type, so replies to both calls share one
		// shape.
		return GetBankTransactionsReply.class;
	}

	@Override
	public String getServiceName() {
		return "Account/BankHistory/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return "GetBankTransactions";
	}

}
