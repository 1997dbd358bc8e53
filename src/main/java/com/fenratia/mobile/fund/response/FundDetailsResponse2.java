/*
 * Gson-mapped response that groups a fund's fee and expense data, minimum investment amounts and
 * trading details with the time of the request, alongside the error fields inherited from
 * ErrorResponse. Fields are set only by Gson reflection during deserialization and are exposed
 * read-only through getters.
 */
package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;

import java.util.Date;

public class FundDetailsResponse2 extends ErrorResponse {
	
	
	@SerializedName("FeesExpensesOutput")
	private MutualFundFees feesExpensesOutput;
	
	@SerializedName("MinimumInvestmentOutput")
	private MinimumInvestment minimumInvestmentOutput;
	
	/**
	 * Parsed into a Date, so this needs a Date adapter registered on the Gson instance or a value
	 * in Gson's default date format, or parsing fails.
	 */
	@SerializedName("RequestTimestamp")
	private Date requestTimestamp;
	
	@SerializedName("TradingDetailsOutput")
	private TradingFees tradingDetailsOutput;

	public MutualFundFees getFeesExpensesOutput() {
		return feesExpensesOutput;
	}

	public MinimumInvestment getMinimumInvestmentOutput() {
		return minimumInvestmentOutput;
	}

	public Date getRequestTimestamp() {
		return requestTimestamp;
	}

	public TradingFees getTradingDetailsOutput() {
		return tradingDetailsOutput;
	}

	
	
}
