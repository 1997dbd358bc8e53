/*
 * Holds one quote result as string fields reached through plain getter and setter pairs. It has a
 * symbol field but not the intraday high, low, open or volume fields of the index-fund version. No
 * value is parsed or checked, so numbers and dates keep the text they were given. Error and status
 * strings travel in the same object as the quote data, and the class does not link them.
 */
package com.nortazo.schemas.v2.symbollookup.mutualfunds;

import java.io.Serializable;

public class QuoteOutput
  implements Serializable
{
  /**
   * All fields are null until set, and getters hand back the last stored value unchanged.
   */
  private String asOfDate;
  private String change;
  private String changePercent;
  private String error;
  private String high52Week;
  private String lastPrice;
  private String low52Week;
  private String name;
  private String statusCodeTemp;
  private String statusMessageTemp;
  private String symbol;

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

  public String getHigh52Week()
  {
    return this.high52Week;
  }

  public String getLastPrice()
  {
    return this.lastPrice;
  }

  public String getLow52Week()
  {
    return this.low52Week;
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

  public void setAsOfDate(String asOfDate)
  {
    this.asOfDate = asOfDate;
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

  public void setHigh52Week(String high52Week)
  {
    this.high52Week = high52Week;
  }

  public void setLastPrice(String lastPrice)
  {
    this.lastPrice = lastPrice;
  }

  public void setLow52Week(String low52Week)
  {
    this.low52Week = low52Week;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setStatusCodeTemp(String statusCodeTemp)
  {
    this.statusCodeTemp = statusCodeTemp;
  }

  public void setStatusMessageTemp(String statusMessageTemp)
  {
    this.statusMessageTemp = statusMessageTemp;
  }

  /**
   * Setting a symbol touches no other field, so name and symbol are kept independently.
   */
  public void setSymbol(String symbol)
  {
    this.symbol = symbol;
  }
}
