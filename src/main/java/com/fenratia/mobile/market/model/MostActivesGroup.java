/*
 * One most-actives group: name, type, per-group status fields and its quote snapshots, either
 * parsed from JSON or built as a placeholder.
 */
package com.fenratia.mobile.market.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.quote.model.QuoteSnapshot;

public class MostActivesGroup {
	@SerializedName("StatusCodeTemp")
	private String statusCode;
	
	@SerializedName("StatusMessageTemp")
	private String statusMessage;
	
	@SerializedName("Error")
	private String error;
	
	@SerializedName("Name")
	private String name;
	
	@SerializedName("Type")	
	private String type;
	
	@SerializedName("Quote")
	private QuoteSnapshot[] quotes;
	
	/**
	 * Used by MostActivesList.initGroups to make placeholders; the status fields stay null. Gson
	 * does not run this constructor when parsing, since the class has no no-arg constructor, so
	 * parsed groups get no default quotes.
	 */
	MostActivesGroup(String name, String type) {
		this.name = name;
		this.type = type;
		
		// three empty quotes
		quotes = new QuoteSnapshot[3];
		quotes[0] = new QuoteSnapshot();
		quotes[1] = new QuoteSnapshot();
		quotes[2] = new QuoteSnapshot();
	}

	public String getError() {
		return error;
	}

	public String getName() {
		return name;
	}

	public QuoteSnapshot[] getQuotes() {
		return quotes;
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
