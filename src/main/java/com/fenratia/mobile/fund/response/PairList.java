/*
 * Gson-mapped list of OptionPair entries with its own error and status fields, Serializable so it
 * can be passed as a whole.
 */
package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PairList implements Serializable {
	
	@SerializedName("StatusCodeTemp")
	private String statusCode;
	
	@SerializedName("StatusMessageTemp")
	private String statusMessage;

	@SerializedName("Error")
	private String error;

	@SerializedName("Pairs")
	private OptionPair[] pairs;

	public String getError() {
		return error;
	}

	/**
	 * Returns the array itself, not a copy; it is null when the Pairs key is missing.
	 */
	public OptionPair[] getPairs() {
		return pairs;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getStatusMessage() {
		return statusMessage;
	}
	
	
}
