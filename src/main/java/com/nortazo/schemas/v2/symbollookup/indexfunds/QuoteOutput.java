/*
 * Holds one quote result as plain string fields, each written and read through a matching setter
 * and getter, with no parsing, validation or cross-field checks. Prices, volumes and percentages
 * stay as the text they were given, so any numeric meaning is left to callers. Error and status
 * strings sit in the same object as the quote values, and nothing here requires either group to be
 * filled. Classes with the same simple name exist in the mutual-fund and stock packages, so
 * imports must name the right package.
 */
package com.nortazo.schemas.v2.symbollookup.indexfunds;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field therefore makes instances serialized earlier unreadable.
 */
public class QuoteOutput
  implements Serializable
{
  /**
   * Every field starts null until its setter runs, and each getter returns whatever was last
   * stored, null included.
   */
  private String asOfDate;
  private String averageVolume10Day;
  private String change;
  private String changePercent;
  private String error;
  private String high;
  private String high52Week;
  private String lastPrice;
  private String low;
  private String low52Week;
  private String name;
  private String previousClose;
  private String statusCodeTemp;
  private String statusMessageTemp;
  private String todaysOpen;
  private String volume;

  public String getAsOfDate()
  {
    return this.asOfDate;
  }

  public String getAverageVolume10Day()
  {
    return this.averageVolume10Day;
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

  public String getName()
  {
    return this.name;
  }

  public String getPreviousClose()
  {
    return this.previousClose;
  }

  public String getStatusCodeTemp()
  {
    return this.statusCodeTemp;
  }

  public String getStatusMessageTemp()
  {
    return this.statusMessageTemp;
  }

  public String getTodaysOpen()
  {
    return this.todaysOpen;
  }

  public String getVolume()
  {
    return this.volume;
  }

  /**
   * Setters overwrite without checks, so passing null clears a value and an empty string is kept
   * as given.
   */
  public void setAsOfDate(String asOfDate)
  {
    this.asOfDate = asOfDate;
  }

  public void setAverageVolume10Day(String averageVolume10Day)
  {
    this.averageVolume10Day = averageVolume10Day;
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

  public void setName(String name)
  {
    this.name = name;
  }

  public void setPreviousClose(String previousClose)
  {
    this.previousClose = previousClose;
  }

  public void setStatusCodeTemp(String statusCodeTemp)
  {
    this.statusCodeTemp = statusCodeTemp;
  }

  public void setStatusMessageTemp(String statusMessageTemp)
  {
    this.statusMessageTemp = statusMessageTemp;
  }

  public void setTodaysOpen(String todaysOpen)
  {
    this.todaysOpen = todaysOpen;
  }

  public void setVolume(String volume)
  {
    this.volume = volume;
  }
}
