/*
 * Describes the bank balances call: the request to send, the reply class to expect and the service
 * path and operation name handed through BaseMomOperation. The request is kept unchanged and the
 * owner is passed to the base constructor.
 */
package com.fenratia.mobile.service.account.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.bankbalancesservice.GetBankBalancesReply;
import schwab.mobile.account.bankbalancesservice.GetBankBalancesRequest;

public class GetBankBalancesOperation extends BaseMomOperation<GetBankBalancesReply>{
	
	/**
	 * Gson uses the capitalised key "Request" for this field, and renaming the key changes the
	 * JSON.
	 */
	@SerializedName("Request")
	private GetBankBalancesRequest request;
	
	public GetBankBalancesOperation(GetBankBalancesRequest request, IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}
	
	@Override
	public GetBankBalancesRequest getRequest() {
		return this.request;
	}

	@Override
	public Class<GetBankBalancesReply> getReplyClass() {
		return GetBankBalancesReply.class;
	}

	@Override
	public String getServiceName() {
		return "Account/BankAcctBal/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return "GetBankBalances";
	}

}
