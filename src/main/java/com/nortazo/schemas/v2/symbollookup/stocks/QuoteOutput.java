/*
 * Holds one stock quote as strings: last price, bid and ask with their sizes, daily and 52-week
 * ranges, volumes, market cap and shares outstanding. It also holds one nested FSI object. Each
 * field has a plain getter and setter with no parsing or checks, so numbers keep the text they
 * were given and no field is derived from another. Error and status strings share the object with
 * the quote data. Same-named classes exist in the index-fund and mutual-fund packages, so imports
 * must pick this package.
 */
package com.nortazo.schemas.v2.symbollookup.stocks;

import com.nortazo.schemas.v2.symbollookup.FSI;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if the FSI value held is null or itself
 * serializable. With no serialVersionUID declared, adding or removing fields changes the derived
 * one and stops older serialized instances from being read.
 */
public class QuoteOutput
  implements Serializable
{
  /**
   * String fields start null and hold whatever text their setters last received.
   */
  private String asOfDate;
  private String ask;
  private String askSize;
  private String averageVolume10Day;
  /**
   * Bid, ask and their sizes are stored separately, and setting one side does not check it against
   * the other.
   */
  private String bid;
  private String bidSize;
  private String change;
  private String changePercent;
  private String error;
  private String exchange;
  /**
   * The field shares its name with its type. In expressions here FSI names this field, and in type
   * positions it names the imported class, so renaming either needs care.
   */
  private FSI FSI;
  private String high;
  private String high52Week;
  private String lastPrice;
  private String low;
  private String low52Week;
  private String marketCap;
  private String name;
  private String sharesOutstanding;
  private String statusCodeTemp;
  private String statusMessageTemp;
  private String symbol;
  private String volume;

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

  /**
   * Returns the held object itself, not a copy, or null if none was set.
   */
  public FSI getFSI()
  {
    return this.FSI;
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

  public void setAverageVolume10Day(String averageVolume10Day)
  {
    this.averageVolume10Day = averageVolume10Day;
  }

  public void setBid(String bid)
  {
    this.bid = bid;
  }

  public void setBidSize(String bidSize)
  {
    this.bidSize = bidSize;
  }

  public void setChange(String change)
  {
    this.change = change;
  }

  public void setChangePercent(String changePercent)
  {
    this.changePercent = changePercent;
  }

  public void setError(String error)
  {
    this.error = error;
  }

  public void setExchange(String exchange)
  {
    this.exchange = exchange;
  }

  /**
   * Stores the given object as is, replacing any earlier one, and null clears it.
   */
  public void setFSI(FSI fsi)
  {
    this.FSI = fsi;
  }

  public void setHigh(String high)
  {
    this.high = high;
  }

  public void setHigh52Week(String high52Week)
  {
    this.high52Week = high52Week;
  }

  public void setLastPrice(String lastPrice)
  {
    this.lastPrice = lastPrice;
  }

  public void setLow(String low)
  {
    this.low = low;
  }

  public void setLow52Week(String low52Week)
  {
    this.low52Week = low52Week;
  }

  public void setMarketCap(String marketCap)
  {
    this.marketCap = marketCap;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setSharesOutstanding(String sharesOutstanding)
  {
    this.sharesOutstanding = sharesOutstanding;
  }

  public void setStatusCodeTemp(String statusCodeTemp)
  {
    this.statusCodeTemp = statusCodeTemp;
  }

  public void setStatusMessageTemp(String statusMessageTemp)
  {
    this.statusMessageTemp = statusMessageTemp;
  }

  public void setSymbol(String symbol)
  {
    this.symbol = symbol;
  }

  public void setVolume(String volume)
  {
    this.volume = volume;
  }
}
