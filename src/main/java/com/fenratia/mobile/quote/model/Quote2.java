/*
 * A full quote parsed by Gson from the JSON keys in @SerializedName. Fields that MutableQuote may
 * set are protected, and the rest are private with getters only. Every value is text except fsi,
 * which Gson parses into a nested CodeDescription. Status and error strings arrive in the same
 * object as the price data.
 */
package com.fenratia.mobile.quote.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.fund.response.CodeDescription;

import java.io.Serializable;

public class Quote2 implements Serializable
{

	/**
	 * These protected fields are the ones MutableQuote writes; making them private would break its
	 * setters.
	 */
	@SerializedName("Symbol")
	protected String symbol;

	@SerializedName("LastPrice")
	protected String lastPrice;

	@SerializedName("Change")
	protected String change;

	@SerializedName("ChangePercent")
	protected String changePercent;

	@SerializedName("Bid")
	protected String bid;

	@SerializedName("BidSize")
	protected String bidSize;

	@SerializedName("Ask")
	protected String ask;

	@SerializedName("AskSize")
	protected String askSize;

	@SerializedName("Expiration")
	protected String expiration;

	@SerializedName("AsOfDate")
	protected String asOfDate;

	/**
	 * From here on the fields are private, so only deserialization sets them.
	 */
	@SerializedName("Name")
	private String name;

	@SerializedName("Exchange")
	private String exchange;

	@SerializedName("Volume")
	private String volume;

	@SerializedName("VolumePace")
	private String volumePace;

	@SerializedName("AverageVolume10Day")
	private String averageVolume10Day;

	@SerializedName("MarketCap")
	private String marketCap;

	@SerializedName("SharesOutstanding")
	private String sharesOutstanding;

	@SerializedName("High")
	private String high;

	@SerializedName("Low")
	private String low;

	@SerializedName("High52Week")
	private String high52Week;

	@SerializedName("Low52Week")
	private String low52Week;

	/**
	 * The FSI key holds a nested JSON object, parsed into CodeDescription.
	 */
	@SerializedName("FSI")
	private CodeDescription fsi;

	/**
	 * These status and error strings come in the same JSON object as the quote data; Gson leaves
	 * any missing key null, so a failed lookup can still yield a Quote2 with null price fields.
	 */
	@SerializedName("StatusCodeTemp")
	private String statusCodeTemp;

	@SerializedName("StatusMessageTemp")
	private String statusMessageTemp;

	@SerializedName("Error")
	private String error;

	public String getAsOfDate()
	{
		return this.asOfDate;
	}

	public String getAsk()
	{
		return this.ask;
	}


	public String getAskSize()
	{
		return this.askSize;
	}


	public String getAverageVolume10Day()
	{
		return this.averageVolume10Day;
	}


	public String getBid()
	{
		return this.bid;
	}

	public String getBidSize()
	{
		return this.bidSize;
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

	public String getExchange()
	{
		return this.exchange;
	}

	public String getExpiration()
	{
		return this.expiration;
	}

	public CodeDescription getFsi()
	{
		return this.fsi;
	}

	public String getHigh()
	{
		return this.high;
	}

	public String getHigh52Week()
	{
		return this.high52Week;
	}

	public String getLastPrice()
	{
		return this.lastPrice;
	}

	public String getLow()
	{
		return this.low;
	}

	public String getLow52Week()
	{
		return this.low52Week;
	}

	public String getMarketCap()
	{
		return this.marketCap;
	}

	/**
	 * Returns the same value as getName, so overriding getName changes both.
	 */
	public String getDescription()
	{
		return getName();
	}

	public String getName()
	{
		return this.name;
	}

	public String getSharesOutstanding()
	{
		return this.sharesOutstanding;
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

	public String getVolume()
	{
		return this.volume;
	}

	public String getVolumePace()
	{
		return this.volumePace;
	}
}
