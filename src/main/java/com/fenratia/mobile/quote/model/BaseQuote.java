/*
 * Holds the quote fields that subclasses such as RawQuote share. Gson fills them from the JSON
 * keys named in @SerializedName. There are no setters, so values come only from deserialization.
 */
package com.fenratia.mobile.quote.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Class containing common quote fields
 */
public class BaseQuote implements Serializable
{

	@SerializedName("Symbol")
	private String symbol;

	@SerializedName("Name")
	private String name;
		
	@SerializedName("LastPrice")
	private String lastPrice;

	/**
	 * Price and change values are kept as the server's text; RawQuote adds numeric counterparts.
	 */
	@SerializedName("Change")
	private String change;

	@SerializedName("ChangePercent")
	private String changePercent;

	/**
	 * Unlike the text fields this is a Date, so how it parses depends on the Date adapter
	 * registered on the Gson instance in use.
	 */
	@SerializedName("AsOfDateRaw")
	private Date asOfDateRaw;

	/**
	 * Gson leaves any field null when its key is missing from the JSON.
	 */
	@SerializedName("StatusCodeTemp")
	private String statusCodeTemp;

	@SerializedName("StatusMessageTemp")
	private String statusMessageTemp;

	@SerializedName("Error")
	private String error;

	public Date getAsOfDateRaw() 
	{
		return asOfDateRaw;
	}
	
	public String getChange()
	{
		return this.change;
	}

	public String getChangePercent()
	{
		return this.changePercent;
	}

	public String getError()
	{
		return this.error;
	}

	public String getLastPrice()
	{
		return this.lastPrice;
	}

	public String getName()
	{
		return this.name;
	}

	public String getStatusCodeTemp()
	{
		return this.statusCodeTemp;
	}

	public String getStatusMessageTemp()
	{
		return this.statusMessageTemp;
	}

	public String getSymbol()
	{
		return this.symbol;
	}
}
