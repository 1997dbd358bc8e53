package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Company overview section of an instrument response.
 */
public class CompanyOverview implements Serializable {

	/**
	 * The business summary is a string of text from the company, and contains information on the business. 
	 */
	@SerializedName("BusinessSummary")
	private String businessSummary;

	/** This field is the error text if an error is reported. */
	@SerializedName("Error")
	private String error;

	/** This field is the error code if an error is reported.*/
	@SerializedName("StatusCodeTemp")
	private String statusCode;

	/** This field is the error message if an error is reported.*/
	@SerializedName("StatusMessageTemp")
	private String statusMessage;

	/**
	 * Gson fills the fields by reflection after this constructor runs. Any key missing from the
	 * payload leaves its field null.
	 */
	public CompanyOverview() { }

	public String getBusinessSummary() {
		return businessSummary;
	}

	public String getError() {
		return error;
	}

	/**
	 * Read from the StatusCodeTemp key. This status belongs to this section only, apart from the
	 * enclosing response's.
	 */
	public String getStatusCode() {
		return statusCode;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

}
