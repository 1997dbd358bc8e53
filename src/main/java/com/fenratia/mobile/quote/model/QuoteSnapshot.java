/*
 * A minimal quote parsed by Gson with only symbol, last price and volume, all kept as text and
 * exposed through getters only.
 */
package com.fenratia.mobile.quote.model;

import com.google.gson.annotations.SerializedName;

public class QuoteSnapshot
{
	@SerializedName("Symbol")
	private String symbol;

	@SerializedName("LastPrice")
	private String lastPrice;

	@SerializedName("Volume")
	private String volume;

	public String getLastPrice()
	{
		return this.lastPrice;
	}

	public String getSymbol()
	{
		return this.symbol;
	}

	public String getVolume()
	{
		return this.volume;
	}
}
