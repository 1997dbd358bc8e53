/*
 * Holds one quote snapshot: last price, bid and ask with their sizes, the day and 52-week ranges,
 * change and percent change, volumes, market cap, and the identifying symbol, name and exchange,
 * plus error and status fields. Every market value is a String stored exactly as set, so nothing
 * here computes change from price or checks that low is below high. The one non-text field holds
 * an FSI object.
 */
package com.nortazo.schemas.v2.stocks.summary;

import java.io.Serializable;

public class QuoteOutput
    implements Serializable
{
    /**
     * Kept as text rather than a Date, so ordering quotes by time needs the caller to parse it.
     */
    private java.lang.String asOfDate;
    private java.lang.String ask;
    private java.lang.String askSize;
    /**
     * The 10-day average volume and the day's volume are separate text values, and neither is
     * computed from the other.
     */
    private java.lang.String averageVolume10Day;
    private java.lang.String bid;
    private java.lang.String bidSize;
    /**
     * Change and changePercent are independent fields, and setting one never updates the other. A
     * caller that changes lastPrice must reset both itself.
     */
    private java.lang.String change;
    private java.lang.String changePercent;
    /**
     * Error text is held beside the data, and setting it leaves every quote field as it was.
     * Readers must check it before trusting the numbers.
     */
    private java.lang.String error;
    private java.lang.String exchange;
    /**
     * The field shares its type's name, and Java tells them apart by context. Inside setFSI the
     * parameter FSI hides the field, so this.FSI is needed to assign it.
     */
    private FSI FSI;
    private java.lang.String high;
    /**
     * The 52-week high and low sit beside the day's high and low and are set separately, and no
     * check ties one range to the other.
     */
    private java.lang.String high52Week;
    private java.lang.String lastPrice;
    private java.lang.String low;
    private java.lang.String low52Week;
    /**
     * Market cap and sharesOutstanding are both stored as given. Nothing derives one from the
     * other or from lastPrice.
     */
    private java.lang.String marketCap;
    private java.lang.String name;
    private java.lang.String sharesOutstanding;
    private java.lang.String statusCodeTemp;
    private java.lang.String statusMessageTemp;
    private java.lang.String symbol;
    private java.lang.String volume;

    public java.lang.String getAsOfDate()
    {
        return asOfDate;
    }

    public java.lang.String getAsk()
    {
        return ask;
    }

    public java.lang.String getAskSize()
    {
        return askSize;
    }

    public java.lang.String getAverageVolume10Day()
    {
        return averageVolume10Day;
    }

    public java.lang.String getBid()
    {
        return bid;
    }

    public java.lang.String getBidSize()
    {
        return bidSize;
    }

    public java.lang.String getChange()
    {
        return change;
    }

    public java.lang.String getChangePercent()
    {
        return changePercent;
    }

    public java.lang.String getError()
    {
        return error;
    }

    public java.lang.String getExchange()
    {
        return exchange;
    }

    public FSI getFSI()
    {
        return FSI;
    }

    public java.lang.String getHigh()
    {
        return high;
    }

    public java.lang.String getHigh52Week()
    {
        return high52Week;
    }

    public java.lang.String getLastPrice()
    {
        return lastPrice;
    }

    public java.lang.String getLow()
    {
        return low;
    }

    public java.lang.String getLow52Week()
    {
        return low52Week;
    }

    public java.lang.String getMarketCap()
    {
        return marketCap;
    }

    public java.lang.String getName()
    {
        return name;
    }

    public java.lang.String getSharesOutstanding()
    {
        return sharesOutstanding;
    }

    public java.lang.String getStatusCodeTemp()
    {
        return statusCodeTemp;
    }

    public java.lang.String getStatusMessageTemp()
    {
        return statusMessageTemp;
    }

    public java.lang.String getSymbol()
    {
        return symbol;
    }

    public java.lang.String getVolume()
    {
        return volume;
    }

    public void setAsOfDate(java.lang.String asOfDate)
    {
        this.asOfDate = asOfDate;
    }

    public void setAsk(java.lang.String ask)
    {
        this.ask = ask;
    }

    public void setAskSize(java.lang.String askSize)
    {
        this.askSize = askSize;
    }

    public void setAverageVolume10Day(java.lang.String averageVolume10Day)
    {
        this.averageVolume10Day = averageVolume10Day;
    }

    public void setBid(java.lang.String bid)
    {
        this.bid = bid;
    }

    public void setBidSize(java.lang.String bidSize)
    {
        this.bidSize = bidSize;
    }

    public void setChange(java.lang.String change)
    {
        this.change = change;
    }

    public void setChangePercent(java.lang.String changePercent)
    {
        this.changePercent = changePercent;
    }

    public void setError(java.lang.String error)
    {
        this.error = error;
    }

    public void setExchange(java.lang.String exchange)
    {
        this.exchange = exchange;
    }

    /**
     * Stores the reference given, so the quote and the caller share the same FSI object.
     */
    public void setFSI(FSI FSI)
    {
        this.FSI = FSI;
    }

    public void setHigh(java.lang.String high)
    {
        this.high = high;
    }

    public void setHigh52Week(java.lang.String high52Week)
    {
        this.high52Week = high52Week;
    }

    public void setLastPrice(java.lang.String lastPrice)
    {
        this.lastPrice = lastPrice;
    }

    public void setLow(java.lang.String low)
    {
        this.low = low;
    }

    public void setLow52Week(java.lang.String low52Week)
    {
        this.low52Week = low52Week;
    }

    public void setMarketCap(java.lang.String marketCap)
    {
        this.marketCap = marketCap;
    }

    public void setName(java.lang.String name)
    {
        this.name = name;
    }

    public void setSharesOutstanding(java.lang.String sharesOutstanding)
    {
        this.sharesOutstanding = sharesOutstanding;
    }

    public void setStatusCodeTemp(java.lang.String statusCodeTemp)
    {
        this.statusCodeTemp = statusCodeTemp;
    }

    public void setStatusMessageTemp(java.lang.String statusMessageTemp)
    {
        this.statusMessageTemp = statusMessageTemp;
    }

    public void setSymbol(java.lang.String symbol)
    {
        this.symbol = symbol;
    }

    public void setVolume(java.lang.String volume)
    {
        this.volume = volume;
    }
}
