/*
 * Gson-mapped response holding a quote and the fund's fundamentals for one request, with the
 * request time and the inherited error fields. It is Serializable so it can be passed as a whole.
 */
package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;

import java.io.Serializable;
import java.util.Date;

public class FundQuoteResponse extends ErrorResponse implements Serializable {


	/**
	 * Package-private rather than private, so other classes in this package can read or set it
	 * directly without the getter.
	 */
	@SerializedName("FundamentalsOutput")
	FundFundamentals fundamentalsOutput;
	
	@SerializedName("QuoteOutput")
	QuoteResult quoteOutput;
	
	@SerializedName("RequestTimestamp")
	private Date requestTimestamp;

	public Date getRequestTimestamp() {
		return requestTimestamp;
	}

	public FundFundamentals getFundamentalsOutput() {
		return fundamentalsOutput;
	}

	public QuoteResult getQuoteOutput() {
		return quoteOutput;
	}

	
	
	
}
