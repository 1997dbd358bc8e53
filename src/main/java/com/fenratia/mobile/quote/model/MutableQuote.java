/*
 * Quote2 with setters for its protected symbol, price, change, bid/ask, expiration and date
 * fields, so code can build or update a quote by hand; Quote2's private fields such as name and
 * volume stay read-only here.
 */
package com.fenratia.mobile.quote.model;

public class MutableQuote extends Quote2
{

	public MutableQuote() {}

	public void setExpiration(String expiration)
	{
		this.expiration = expiration;
	}

	public void setSymbol(String symbol)
	{
		this.symbol = symbol;
	}

	public void setChange(String change)
	{
		this.change = change;
	}

	public void setChangePercent(String changePercent)
	{
		this.changePercent = changePercent;
	}

	public void setLastPrice(String lastPrice)
	{
		this.lastPrice = lastPrice;
	}

	public void setAsOfDate(String asOfDate)
	{
		this.asOfDate = asOfDate;
	}

	public void setAsk(String ask)
	{
		this.ask = ask;
	}

	public void setAskSize(String askSize)
	{
		this.askSize = askSize;
	}

	public void setBid(String bid)
	{
		this.bid = bid;
	}

	public void setBidSize(String bidSize)
	{
		this.bidSize = bidSize;
	}
}
