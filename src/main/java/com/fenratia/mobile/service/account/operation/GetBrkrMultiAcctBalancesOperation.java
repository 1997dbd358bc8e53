/*
 * Describes the brokerage balances call for several accounts at once. Its reply class is the
 * domainmodel type GetBrkrMultiAcctBalancesReply, which adds array-aware equality and hashing. The
 * request is kept unchanged and the owner goes to the base constructor.
 */
package com.fenratia.mobile.service.account.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.account.domainmodel.GetBrkrMultiAcctBalancesReply;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.brkrbalancesservice.GetBrkrMultiAcctBalancesRequest;

public class GetBrkrMultiAcctBalancesOperation extends BaseMomOperation<GetBrkrMultiAcctBalancesReply>{
		
	/**
	 * Gson writes this field under "Request", with a capital R.
	 */
	@SerializedName("Request")
	private GetBrkrMultiAcctBalancesRequest request;
	
	public GetBrkrMultiAcctBalancesOperation(GetBrkrMultiAcctBalancesRequest request, IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}
	
	@Override
	public GetBrkrMultiAcctBalancesRequest getRequest() {
		return this.request;
	}

	@Override
	public Class<GetBrkrMultiAcctBalancesReply> getReplyClass() {
		// This returns the domainmodel reply type rather than one from the balances service
		// package.
		return GetBrkrMultiAcctBalancesReply.class;
	}

	@Override
	public String getServiceName() {
		return "Account/BrkrAcctBal/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return "GetBrkrMultiAcctBalances";
	}

}
