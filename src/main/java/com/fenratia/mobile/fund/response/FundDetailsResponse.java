package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;

import java.util.Date;

/**
 * Fund details response holding the expenses and the performance of a fund.
 * 
 * @hide
 */
public class FundDetailsResponse extends ErrorResponse {
    /**
     * The expense ratios.
     */
    @SerializedName("ExpensesOutput")
    private ExpenseRatios expenses;

    /**
     * Specifies the date/time when the request was made.
     */
    @SerializedName("RequestTimestamp")
    private Date requestTimestamp;

    /**
     * The fund performance.
     */
    @SerializedName("PerformanceOutput")
    private FundPerformance performance;

    /**
     * Gson fills the fields after this runs. The expenses and performance sections are null when
     * their keys are missing.
     */
    public FundDetailsResponse() {
    }

    /**
     * @return the expenses
     */
    public ExpenseRatios getExpenses() {
	return expenses;
    }

    /**
     * @return the performance
     */
    public FundPerformance getPerformance() {
	return performance;
    }

    /**
     * @return the requestTimestamp
     */
    public Date getRequestTimestamp() {
	// Returns the stored Date itself rather than a copy.
	return requestTimestamp;
    }

}
