/*
 * A lighter read-only quote parsed by Gson from the same JSON keys Quote2 uses, without the bid,
 * ask, size and high/low range fields. Unlike Quote2 and BaseQuote it does not implement
 * Serializable, so it cannot be passed where java.io.Serializable is required.
 */
package com.fenratia.mobile.quote.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.fund.response.CodeDescription;

/**
 * Class for storing quote info.
 */
public class QuoteRecord
{

	@SerializedName("Symbol")
	private String symbol;

	@SerializedName("Name")
	private String name;
	@SerializedName("Exchange")
	private String exchange;
	@SerializedName("LastPrice")
	private String lastPrice;
	@SerializedName("Change")
	private String change;
	@SerializedName("ChangePercent")
	private String changePercent;
	@SerializedName("Volume")
	private String volume;
	@SerializedName("VolumePace")
	private String volumePace;
	/**
	 * AsOfDate stays a String here, unlike BaseQuote's Date-typed AsOfDateRaw, so parsing it needs
	 * no Date adapter.
	 */
	@SerializedName("AsOfDate")
	private String asOfDate;
	/**
	 * The FSI key holds a nested object, parsed into CodeDescription.
	 */
	@SerializedName("FSI")
	private CodeDescription fsi;
	/**
	 * Status and error text come in the same object as the quote, so check them before trusting
	 * the price fields, which stay null when absent.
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

	public CodeDescription getFsi()
	{
		return this.fsi;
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

	public String getVolume()
	{
		return this.volume;
	}

	public String getVolumePace()
	{
		return this.volumePace;
	}
}
