/*
 * Read-only Gson mapping of a fund's net asset value returns over one, five and ten years and
 * since inception, with the as-of and inception dates and its own error and status fields. The
 * return figures stay strings, while the two Raw keys are parsed into Date objects.
 */
package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class FundPerformance2 {
	
	/**
	 * The JSON key ends in Raw but maps to a Date, so the Gson instance must be able to parse this
	 * key's format into a Date.
	 */
	@SerializedName("AsOfDateRaw")
	private Date asOfDate;
	
	@SerializedName("Error")
	private String error;
	
	@SerializedName("InceptionDateRaw")
	private Date inceptionDate;
	
	/**
	 * The returns are kept as the text the service sends; no percent sign or number format is
	 * assumed here.
	 */
	@SerializedName("NAVReturn10Year")
	private String navReturn10Year;
	
	@SerializedName("NAVReturn1Year")
	private String navReturn1Year;
	
	@SerializedName("NAVReturn5Year")
	private String navReturn5Year;
	
	@SerializedName("NAVReturnSinceInception")
	private String navReturnSinceInception;
	
	@SerializedName("StatusCodeTemp")
	private String statusCode;
	
	@SerializedName("StatusMessageTemp")
	private String statusMessage;

	public Date getAsOfDate() {
		return asOfDate;
	}

	public String getError() {
		return error;
	}

	public Date getInceptionDate() {
		return inceptionDate;
	}

	public String getNavReturn10Year() {
		return navReturn10Year;
	}

	public String getNavReturn1Year() {
		return navReturn1Year;
	}

	public String getNavReturn5Year() {
		return navReturn5Year;
	}

	public String getNavReturnSinceInception() {
		return navReturnSinceInception;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getStatusMessage() {
		return statusMessage;
	}
	
	
}
