/*
 * Describes the single brokerage account balances call. It supplies the request, the expected
 * reply class, the service path and the operation name to BaseMomOperation, and the request is
 * stored as given.
 */
package com.fenratia.mobile.service.account.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.brkrbalancesservice.GetBrkrBalancesReply;
import schwab.mobile.account.brkrbalancesservice.GetBrkrBalancesRequest;

public class GetBrkrBalancesOperation extends BaseMomOperation<GetBrkrBalancesReply>{
		
	/**
	 * Serialized under the capitalised Gson key "Request".
	 */
	@SerializedName("Request")
	private GetBrkrBalancesRequest request;
	
	public GetBrkrBalancesOperation(GetBrkrBalancesRequest request, IMomTransport.RequestOwner requestOwner) {
		super(requestOwner);
		this.request = request;
	}
	
	@Override
	public GetBrkrBalancesRequest getRequest() {
		return this.request;
	}

	@Override
	public Class<GetBrkrBalancesReply> getReplyClass() {
		return GetBrkrBalancesReply.class;
	}

	@Override
	public String getServiceName() {
		// Also the path of the multi-account balances call; only the operation name differs.
		return "Account/BrkrAcctBal/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return "GetBrkrBalances";
	}

}
