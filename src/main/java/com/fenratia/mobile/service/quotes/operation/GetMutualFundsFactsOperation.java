/*
 * Requests fund facts for one symbol under /MutualFunds/Facts/, read back as
 * GetMutualFundFactsReply.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetMutualFundFactsReply;

public class GetMutualFundsFactsOperation extends
		AbstractWsodOperation<GetMutualFundFactsReply> {
	private static final String OPERATION_NAME = "Facts/";
	private static final String PARAM_SYMBOL = "?symbol=";

	String symbol;

	public GetMutualFundsFactsOperation(String symbol,
			IMomTransport.RequestOwner caller) {
		super(caller);
		this.symbol = symbol;
	}

	public String getRequest() {
		// Unlike SymbolLookupOperation, this appends the symbol without URL encoding, so callers
		// must pass a value that is already safe in a query; "ABC" gives "?symbol=ABC".
		return PARAM_SYMBOL + this.symbol;
	}

	public Class<GetMutualFundFactsReply> getReplyClass() {
		return GetMutualFundFactsReply.class;
	}

	@Override
	public String getServiceName() {
		return "/MutualFunds/";
	}

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}

}
