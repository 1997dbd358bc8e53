/*
 * Describes the call that fetches further bank transactions. It supplies the request, the reply
 * type and the names through BaseMomOperation, and it stores the request exactly as the caller
 * passed it.
 */
package com.fenratia.mobile.service.account.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.bankhistoryservice.GetBankTransactionsReply;
import schwab.mobile.account.bankhistoryservice.GetMoreBankTransactionsRequest;

public class GetBankMoreTransactionsOperation extends BaseMomOperation<GetBankTransactionsReply> {

	/**
	 * Serialized by Gson under the lower-case key "request".
	 */
	@SerializedName("request")
	private GetMoreBankTransactionsRequest request;
	public GetBankMoreTransactionsOperation(GetMoreBankTransactionsRequest request, IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}
	
	@Override
	public GetMoreBankTransactionsRequest getRequest() {
		return this.request;
	}

	@Override
	public Class<GetBankTransactionsReply> getReplyClass() {
		// Uses the same reply type as GetBankTransactionsOperation, so callers read the first and
		// the later batches with one class.
		return GetBankTransactionsReply.class;
	}

	@Override
	public String getServiceName() {
		return "Account/BankHistory/Service.svc/";
	}

	@Override
	public String getOperationName() {
		// The remote operation is named by this string, whose word order differs from the class
		// name.
		return "GetMoreBankTransactions";
	}

}
