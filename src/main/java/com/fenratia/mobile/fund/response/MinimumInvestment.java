/*
 * Read-only Gson mapping of a fund's minimum investment amounts. Each of basic, custodial and IRA
 * accounts has an initial and a subsequent minimum. The section also carries its own error and
 * status. The amounts stay the strings sent in the JSON.
 */
package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

public class MinimumInvestment {
	@SerializedName("Error")
	private String error;
	
	/**
	 * The Initial values apply to a first purchase and the Subsequent values to later purchases,
	 * one pair for each account kind.
	 */
	@SerializedName("InitialBasic")
	private String initialBasic;
	
	@SerializedName("InitialCustodial")
	private String initialCustodial;
	
	/**
	 * The JSON key is IRA in capitals, while the field and getter use Ira.
	 */
	@SerializedName("InitialIRA")
	private String initialIra;
	
	@SerializedName("StatusCodeTemp")
	private String statusCode;
	
	@SerializedName("StatusMessageTemp")
	private String statusMessage;
	
	@SerializedName("SubsequentBasic")
	private String subsequentBasic;
	
	@SerializedName("SubsequentCustodial")
	private String subsequentCustodial;
	
	@SerializedName("SubsequentIRA")
	private String subsequentIra;

	public String getError() {
		return error;
	}

	public String getInitialBasic() {
		return initialBasic;
	}

	public String getInitialCustodial() {
		return initialCustodial;
	}

	public String getInitialIra() {
		return initialIra;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public String getSubsequentBasic() {
		return subsequentBasic;
	}

	public String getSubsequentCustodial() {
		return subsequentCustodial;
	}

	public String getSubsequentIra() {
		return subsequentIra;
	}
	
	
}
