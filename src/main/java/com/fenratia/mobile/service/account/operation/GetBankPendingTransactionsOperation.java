/*
 * Describes the pending bank transactions call, one of three operations against the bank history
 * service. It hands BaseMomOperation the request, the reply class and the path and operation name.
 * The constructor keeps the request unchanged and passes the owner to the base.
 */
package com.fenratia.mobile.service.account.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.bankhistoryservice.GetPendingBankTransactionsReply;
import schwab.mobile.account.bankhistoryservice.GetPendingBankTransactionsRequest;

/**
 * Implementation of the pending transactions operation calls
 * 
 */
public class GetBankPendingTransactionsOperation extends BaseMomOperation<GetPendingBankTransactionsReply> {

	/**
	 * Gson reads and writes this field as "request", in lower case.
	 */
	@SerializedName("request")
	private GetPendingBankTransactionsRequest request;
	public GetBankPendingTransactionsOperation(GetPendingBankTransactionsRequest request, IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}
	
	@Override
	public GetPendingBankTransactionsRequest getRequest() {
		return this.request;
	}

	@Override
	public Class<GetPendingBankTransactionsReply> getReplyClass() {
		return GetPendingBankTransactionsReply.class;
	}

	@Override
	public String getServiceName() {
		// The same path serves the posted and further bank transaction calls; the operation name
		// picks the call.
		return "Account/BankHistory/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return "GetPendingBankTransactions";
	}

}
