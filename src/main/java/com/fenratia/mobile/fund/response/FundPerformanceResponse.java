/*
 * Gson-mapped response that pairs a fund's expense section and performance section with the
 * request time, alongside the inherited error fields. Each nested section carries its own status
 * and error, separate from this top-level error.
 */
package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;

import java.util.Date;

public class FundPerformanceResponse extends ErrorResponse {

	@SerializedName("ExpensesOutput")
	private FundExpenses expensesOutput;
	
	@SerializedName("PerformanceOutput")
	private FundPerformance2 performanceOutput;
	
	@SerializedName("RequestTimestamp")
	private Date requestTimestamp;

	public FundExpenses getExpensesOutput() {
		return expensesOutput;
	}

	public FundPerformance2 getPerformanceOutput() {
		return performanceOutput;
	}

	public Date getRequestTimestamp() {
		return requestTimestamp;
	}


	
	
}
