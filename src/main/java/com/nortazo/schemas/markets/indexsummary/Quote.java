/*
 * Serializable bean with fourteen string properties, kept exactly as given with no parsing or
 * checks. Callers either use the no-argument constructor and then the setters, or pass all
 * fourteen values to the full constructor in its declared order. equals and hashCode both cover
 * every one of the fourteen properties, so two instances holding the same strings compare equal
 * and hash alike. Both methods are synchronized on the instance and use two private marker fields
 * that are set during a call and cleared before it returns.
 */
package com.nortazo.schemas.markets.indexsummary;

import java.io.Serializable;

public class Quote
  implements Serializable
{
  private String error;
  private String name;
  private String lastPrice;
  private String change;
  private String changePercent;
  private String todaysOpen;
  private String previousClose;
  private String volume;
  private String averageVolume10Day;
  private String high;
  private String low;
  private String high52Week;
  private String low52Week;
  private String asOfDate;
  /**
   * Holds the object under comparison while equals runs on this instance and is null otherwise;
   * equals sets it before comparing fields and clears it afterwards.
   */
  private Object __equalsCalc = null;
  /**
   * True only while hashCode is running on this instance, so a re-entrant call can return early.
   */
  private boolean __hashCodeCalc = false;

  public Quote()
  {
  }

  /**
   * Arguments are assigned in the order listed, which differs from the alphabetical order of the
   * getters; since all are Strings, swapping two arguments still compiles and silently stores
   * values in the wrong fields.
   */
  public Quote(String error, String name, String lastPrice, String change, String changePercent, String todaysOpen, String previousClose, String volume, String averageVolume10Day, String high, String low, String high52Week, String low52Week, String asOfDate)
  {
    this.error = error;
    this.name = name;
    this.lastPrice = lastPrice;
    this.change = change;
    this.changePercent = changePercent;
    this.todaysOpen = todaysOpen;
    this.previousClose = previousClose;
    this.volume = volume;
    this.averageVolume10Day = averageVolume10Day;
    this.high = high;
    this.low = low;
    this.high52Week = high52Week;
    this.low52Week = low52Week;
    this.asOfDate = asOfDate;
  }

  /**
   * Two instances are equal when each of the fourteen fields is null in both or equal by
   * String.equals; the text is compared, not a number, so a lastPrice of "10.5" and one of "10.50"
   * make the quotes unequal.
   */
  public synchronized boolean equals(Object obj)
  {
    boolean _equals;
    if (!(obj instanceof Quote)) {
      return false;
    }
    Quote other = (Quote)obj;
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    // guards against infinite recursion through cyclic references
    if (this.__equalsCalc != null) {
      // On a re-entrant call, equality is answered by identity with the object already in progress
      // instead of comparing fields again.
      return this.__equalsCalc == obj;
    }
    this.__equalsCalc = obj;

    // The && chain stops at the first field that differs, so the remaining getters on other are
    // not called after a mismatch.
    _equals =
    (((this.error == null) && (other.getError() == null)) || ((this.error != null) && (this.error.equals(other.getError())))) &&

    (((this.name == null) && (other.getName() == null)) || ((this.name != null) && (this.name.equals(other.getName())))) &&

    (((this.lastPrice == null) && (other.getLastPrice() == null)) || ((this.lastPrice != null) && (this.lastPrice.equals(other.getLastPrice())))) &&

    (((this.change == null) && (other.getChange() == null)) || ((this.change != null) && (this.change.equals(other.getChange())))) &&

    (((this.changePercent == null) && (other.getChangePercent() == null)) || ((this.changePercent != null) && (this.changePercent.equals(other.getChangePercent())))) &&

    (((this.todaysOpen == null) && (other.getTodaysOpen() == null)) || ((this.todaysOpen != null) && (this.todaysOpen.equals(other.getTodaysOpen())))) &&

    (((this.previousClose == null) && (other.getPreviousClose() == null)) || ((this.previousClose != null) && (this.previousClose.equals(other.getPreviousClose())))) &&

    (((this.volume == null) && (other.getVolume() == null)) || ((this.volume != null) && (this.volume.equals(other.getVolume())))) &&

    (((this.averageVolume10Day == null) && (other.getAverageVolume10Day() == null)) || ((this.averageVolume10Day != null) && (this.averageVolume10Day.equals(other.getAverageVolume10Day())))) &&

    (((this.high == null) && (other.getHigh() == null)) || ((this.high != null) && (this.high.equals(other.getHigh())))) &&

    (((this.low == null) && (other.getLow() == null)) || ((this.low != null) && (this.low.equals(other.getLow())))) &&

    (((this.high52Week == null) && (other.getHigh52Week() == null)) || ((this.high52Week != null) && (this.high52Week.equals(other.getHigh52Week())))) &&

    (((this.low52Week == null) && (other.getLow52Week() == null)) || ((this.low52Week != null) && (this.low52Week.equals(other.getLow52Week())))) &&

    (((this.asOfDate == null) && (other.getAsOfDate() == null)) || ((this.asOfDate != null) && (this.asOfDate.equals(other.getAsOfDate()))));
    // Clearing the marker is required; if it stayed set, every later call on this instance would
    // stop at the re-entry check and compare by identity only.
    this.__equalsCalc = null;

    return _equals;
  }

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

  public String getTodaysOpen()
  {
    return this.todaysOpen;
  }

  public String getVolume()
  {
    return this.volume;
  }

  /**
   * The result is 1 plus the sum of the String hash codes of the non-null fields, with int
   * overflow wrapping; with only name set to "A" (hash 65) it is 66, and with all fields null it
   * is 1. Because values are summed, the same strings placed in different fields hash alike, which
   * equals still tells apart.
   */
  public synchronized int hashCode()
  {
    if (this.__hashCodeCalc) {
      // A re-entrant call contributes 0, so a cycle back to this instance cannot recurse without
      // end.
      return 0;
    }
    this.__hashCodeCalc = true;
    int _hashCode = 1;
    if (getError() != null) {
      _hashCode += getError().hashCode();
    }
    if (getName() != null) {
      _hashCode += getName().hashCode();
    }
    if (getLastPrice() != null) {
      _hashCode += getLastPrice().hashCode();
    }
    if (getChange() != null) {
      _hashCode += getChange().hashCode();
    }
    if (getChangePercent() != null) {
      _hashCode += getChangePercent().hashCode();
    }
    if (getTodaysOpen() != null) {
      _hashCode += getTodaysOpen().hashCode();
    }
    if (getPreviousClose() != null) {
      _hashCode += getPreviousClose().hashCode();
    }
    if (getVolume() != null) {
      _hashCode += getVolume().hashCode();
    }
    if (getAverageVolume10Day() != null) {
      _hashCode += getAverageVolume10Day().hashCode();
    }
    if (getHigh() != null) {
      _hashCode += getHigh().hashCode();
    }
    if (getLow() != null) {
      _hashCode += getLow().hashCode();
    }
    if (getHigh52Week() != null) {
      _hashCode += getHigh52Week().hashCode();
    }
    if (getLow52Week() != null) {
      _hashCode += getLow52Week().hashCode();
    }
    if (getAsOfDate() != null) {
      _hashCode += getAsOfDate().hashCode();
    }
    // Reset so the next call computes the hash instead of returning 0.
    this.__hashCodeCalc = false;
    return _hashCode;
  }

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

  public void setTodaysOpen(String todaysOpen)
  {
    this.todaysOpen = todaysOpen;
  }

  public void setVolume(String volume)
  {
    this.volume = volume;
  }
}
