/*
 * Names the security an order is for by symbol, with an optional quote and position; copy keeps
 * only the symbol.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.annotations.ExcludeFromJson;

import java.io.Serializable;

public class Underlying implements Serializable
{
	private static final long serialVersionUID = 1268721557658960526L;

	@SerializedName("symbol")
	private String symbol;
	/**
	 * Quote and position carry ExcludeFromJson, the same annotation as OrderItem's client-side
	 * fields.
	 */
	@SerializedName("quote")
	@ExcludeFromJson
	private QuoteChange quote;
	@SerializedName("position")
	@ExcludeFromJson
	private OrderQuantity position;

	public String getSymbol()
	{
		return symbol;
	}

	public void setSymbol(final String symbol)
	{
		this.symbol = symbol;
	}

	public QuoteChange getQuote()
	{
		return quote;
	}

	public void setQuote(final QuoteChange quote)
	{
		this.quote = quote;
	}

	public OrderQuantity getPosition()
	{
		return position;
	}

	public void setPosition(final OrderQuantity position)
	{
		this.position = position;
	}

	/**
	 * Returns null for null input; otherwise a new Underlying with the same symbol and a null
	 * quote and position, so a TradeOrder built through it carries the symbol alone.
	 */
	public static Underlying copy(final Underlying other)
	{
		Underlying copied = null;

		if (other != null)
		{
			copied = new Underlying();
			copied.symbol = other.symbol;
		}

		return copied;
	}
}
