/*
 * Package-private Gson mapping of one named group of market movers: an array of QuoteSnapshot
 * entries with the group's name, type, error and status. Only code in this package can use the
 * type directly.
 */
package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.quote.model.QuoteSnapshot;

import java.io.Serializable;

class MarketMoversGroup implements Serializable {

	@SerializedName("Error")
	private String error;
	
	@SerializedName("MarketMoversList")
	private QuoteSnapshot[] marketMovers;
	
	@SerializedName("Name")
	private String name;
	
	@SerializedName("StatusCodeTemp")
	private String statusCode;
	
	@SerializedName("StatusMessageTemp")
	private String statusMessage;
	
	@SerializedName("Type")
	private String type;

	public String getError() {
		return error;
	}

	/**
	 * Returns the array Gson built, not a copy, so changes made by a caller show up in this
	 * object; it is null if the key was absent.
	 */
	public QuoteSnapshot[] getMarketMovers() {
		return marketMovers;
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

	public String getType() {
		return type;
	}
	
	
}
