/*
 * Holds a fund's gross and net expense ratios as unparsed strings, together with its own error,
 * status code and status message. This lets this section report a failure separately from the
 * response that contains it. There are no setters, so Gson fills the fields by reflection.
 */
package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

public class FundExpenses {

	@SerializedName("Error")
	private String error;
	
	@SerializedName("GrossExpenseRatio")
	private String grossExpenseRatio;
	
	@SerializedName("NetExpenseRatio")
	private String netExpenseRatio;
	
	/**
	 * The JSON key ends in Temp while the field and getter drop it, so a rename must keep the
	 * SerializedName value.
	 */
	@SerializedName("StatusCodeTemp")
	private String statusCode;
	
	@SerializedName("StatusMessageTemp")
	private String statusMessage;

	public String getError() {
		return error;
	}

	public String getGrossExpenseRatio() {
		return grossExpenseRatio;
	}

	public String getNetExpenseRatio() {
		return netExpenseRatio;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getStatusMessage() {
		return statusMessage;
	}
	
	
}
