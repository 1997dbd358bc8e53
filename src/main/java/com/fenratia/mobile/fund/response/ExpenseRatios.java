package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

/**
 * Expense ratios of a fund.
 * 
 * @hide
 */
public class ExpenseRatios {
	/**
	 * The gross expense ratio.
	 */
	@SerializedName("GrossExpenseRatio")
	private String grossExpenseRatio;
	/**
	 * The net expense ratio.
	 */
	@SerializedName("NetExpenseRatio")
	private String netExpenseRatio;

	/**
	 * This field is the error text if an error is reported.
	 */
	@SerializedName("Error")
	private String error;

	/**
	 * This field is the error code if an error is reported.
	 */
	@SerializedName("StatusCodeTemp")
	private String statusCode;

	/**
	 * This field is the error message if an error is reported.
	 */
	@SerializedName("StatusMessageTemp")
	private String statusMessage;

	/**
	 * Both ratios are text as sent, so any percent sign or rounding comes from the payload. Keys
	 * missing from the payload leave them null.
	 */
	public ExpenseRatios() {
		// Nothing to do.
	}

	/**
	 * @return the error
	 */
	public String getError() {
		// This section's own error text, read separately from the error fields of the enclosing
		// response.
		return error;
	}

	/**
	 * @return the grossExpenseRatio
	 */
	public String getGrossExpenseRatio() {
		return grossExpenseRatio;
	}

	/**
	 * @return the netExpenseRatio
	 */
	public String getNetExpenseRatio() {
		return netExpenseRatio;
	}

	/**
	 * @return the statusCode
	 */
	public String getStatusCode() {
		return statusCode;
	}

	/**
	 * @return the statusMessage
	 */
	public String getStatusMessage() {
		return statusMessage;
	}

}
