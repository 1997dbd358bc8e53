/*
 * Read-only Gson mapping of a single stock quote: symbol, name, exchange, last price, change,
 * change percent, volume and volume pace, with a CodeDescription under the FSI key and its own
 * error and status. Every scalar, including the as-of date, stays the string sent in the JSON, so
 * callers parse numbers and dates themselves.
 */
package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StockQuote2 implements Serializable {
	
	/**
	 * Unlike the dates in FundPerformance2, this one is kept as a string, so no Date adapter is
	 * involved.
	 */
	@SerializedName("AsOfDate")
	private String asOfDate;
	
	@SerializedName("Change")
	private String change;
	
	@SerializedName("ChangePercent")
	private String changePercent;
	
	@SerializedName("Error")
	private String error;
	
	@SerializedName("Exchange")
	private String exchange;
	
	/**
	 * Nested object under the FSI key, mapped through CodeDescription; it is null if the key is
	 * absent.
	 */
	@SerializedName("FSI")
	private CodeDescription fsi;
	
	/**
	 * The price and change values are kept as strings, for example a price of 12.34 arrives as
	 * "12.34" and is not parsed here.
	 */
	@SerializedName("LastPrice")
	private String lastPrice;
	
	@SerializedName("Name")
	private String name;
	
	@SerializedName("StatusCodeTemp")
	private String statusCode;
	
	@SerializedName("StatusMessageTemp")
	private String statusMessage;
	
	@SerializedName("Symbol")
	private String symbol;
	
	@SerializedName("Volume")
	private String volume;
	
	@SerializedName("VolumePace")
	private String volumePace;

	public String getAsOfDate() {
		return asOfDate;
	}
	/**
	 * The getters do not follow the order of the fields.
	 */
	public String getVolumePace() {
		return volumePace;
	}
	public String getChange() {
		return change;
	}

	public String getChangePercent() {
		return changePercent;
	}

	public String getError() {
		return error;
	}

	public String getExchange() {
		return exchange;
	}

	public CodeDescription getFsi() {
		return fsi;
	}

	public String getLastPrice() {
		return lastPrice;
	}

	public String getName() {
		return name;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getVolume() {
		return volume;
	}

	
}
