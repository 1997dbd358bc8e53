/*
 * Holds one quote for an underlying security as plain text fields plus a nested FSI value, with
 * equality and hashing based on those values. Callers fill it either through the all-fields
 * constructor or through the no-argument constructor followed by setters. Nothing here parses,
 * validates or converts the text values. equals and hashCode cover the same eleven fields, so two
 * quotes that compare equal also hash alike. Both methods use per-instance flags so that a call
 * that leads back to this object through FSI ends instead of recursing forever.
 */
package com.nortazo.schemas.stocks.optionssummary;

import java.io.Serializable;

public class UnderlyingQuote
  implements Serializable
{
  // Object currently being compared; guards against recursion in equals()
  private Object __equalsCalc = null;
  // Set while hashCode() is running; guards against recursion
  private boolean __hashCodeCalc = false;
  /**
   * Compared and hashed like every other field, so a quote carrying an error text differs from one
   * without it even when all other values match.
   */
  private String error;
  private String symbol;
  private String name;
  private String exchange;
  private String lastPrice;
  private String change;
  private String changePercent;
  private String volume;
  private String volumePace;
  private String asOfDate;
  private FSI FSI;

  public UnderlyingQuote()
  {
  }

  /**
   * Assigns each argument straight to its field with no null checks, so the FSI reference is
   * shared with the caller.
   */
  public UnderlyingQuote(String error, String symbol, String name, String exchange, String lastPrice, String change, String changePercent, String volume, String volumePace, String asOfDate, FSI fsi)
  {
    this.error = error;
    this.symbol = symbol;
    this.name = name;
    this.exchange = exchange;
    this.lastPrice = lastPrice;
    this.change = change;
    this.changePercent = changePercent;
    this.volume = volume;
    this.volumePace = volumePace;
    this.asOfDate = asOfDate;
    this.FSI = fsi;
  }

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

  public FSI getFSI()
  {
    return this.FSI;
  }

  public String getLastPrice()
  {
    return this.lastPrice;
  }

  public String getName()
  {
    return this.name;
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

  public void setExchange(String exchange)
  {
    this.exchange = exchange;
  }

  public void setFSI(FSI fsi)
  {
    this.FSI = fsi;
  }

  public void setLastPrice(String lastPrice)
  {
    this.lastPrice = lastPrice;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setSymbol(String symbol)
  {
    this.symbol = symbol;
  }

  public void setVolume(String volume)
  {
    this.volume = volume;
  }

  public void setVolumePace(String volumePace)
  {
    this.volumePace = volumePace;
  }

  /**
   * Synchronized on this instance only; the other quote is read through its getters without taking
   * its lock.
   */
  @Override
  public synchronized boolean equals(Object obj)
  {
    UnderlyingQuote other;
    // A null argument fails instanceof, so null returns false here before any field is read.
    if ((obj instanceof UnderlyingQuote))
      other = (UnderlyingQuote)obj;
    else
      return false;
    boolean result;
    if (obj == null)
      result = false;
    else if (this == obj)
      result = true;
    else if (this.__equalsCalc != null)
      result = this.__equalsCalc == obj;
    else
    {
      // Marks the comparison as in progress before FSI is reached, because FSI's equals may call
      // back into this object.
      this.__equalsCalc = obj;
      // Each field check is null-safe: two nulls match, one null fails, and otherwise
      // String.equals decides. Once result turns false, the later checks are skipped.
      result = ((this.error == null) && (other.getError() == null)) || ((this.error != null) && (this.error.equals(other.getError())));
      if (result == true)
        result = ((this.symbol == null) && (other.getSymbol() == null)) || ((this.symbol != null) && (this.symbol.equals(other.getSymbol())));
      if (result == true)
        result = ((this.name == null) && (other.getName() == null)) || ((this.name != null) && (this.name.equals(other.getName())));
      if (result == true)
        result = ((this.exchange == null) && (other.getExchange() == null)) || ((this.exchange != null) && (this.exchange.equals(other.getExchange())));
      if (result == true)
        result = ((this.lastPrice == null) && (other.getLastPrice() == null)) || ((this.lastPrice != null) && (this.lastPrice.equals(other.getLastPrice())));
      if (result == true)
        result = ((this.change == null) && (other.getChange() == null)) || ((this.change != null) && (this.change.equals(other.getChange())));
      if (result == true)
        result = ((this.changePercent == null) && (other.getChangePercent() == null)) || ((this.changePercent != null) && (this.changePercent.equals(other.getChangePercent())));
      if (result == true)
        result = ((this.volume == null) && (other.getVolume() == null)) || ((this.volume != null) && (this.volume.equals(other.getVolume())));
      if (result == true)
        result = ((this.volumePace == null) && (other.getVolumePace() == null)) || ((this.volumePace != null) && (this.volumePace.equals(other.getVolumePace())));
      if (result == true)
        result = ((this.asOfDate == null) && (other.getAsOfDate() == null)) || ((this.asOfDate != null) && (this.asOfDate.equals(other.getAsOfDate())));
      if (result == true)
        result = ((this.FSI == null) && (other.getFSI() == null)) || ((this.FSI != null) && (this.FSI.equals(other.getFSI())));
      // Cleared so the next top-level call compares normally. If a field's equals throws, this
      // reset is skipped and the flag stays set.
      this.__equalsCalc = null;
    }
    return result;
  }

  @Override
  public synchronized int hashCode()
  {
    // A reentrant call made while the hash is being computed contributes 0 instead of recursing.
    if (this.__hashCodeCalc)
      return 0;
    this.__hashCodeCalc = true;
    // The hash is 1 plus the hashes of all non-null fields, and int overflow wraps. For example,
    // with only symbol set and hashing to 100 the result is 101; with all fields null it is 1.
    // Because addition ignores order, swapping the values of two fields leaves the hash unchanged.
    int i = 1;
    if (getError() != null)
      i += getError().hashCode();
    if (getSymbol() != null)
      i += getSymbol().hashCode();
    if (getName() != null)
      i += getName().hashCode();
    if (getExchange() != null)
      i += getExchange().hashCode();
    if (getLastPrice() != null)
      i += getLastPrice().hashCode();
    if (getChange() != null)
      i += getChange().hashCode();
    if (getChangePercent() != null)
      i += getChangePercent().hashCode();
    if (getVolume() != null)
      i += getVolume().hashCode();
    if (getVolumePace() != null)
      i += getVolumePace().hashCode();
    if (getAsOfDate() != null)
      i += getAsOfDate().hashCode();
    // FSI's own hashCode decides this term.
    if (getFSI() != null)
      i += getFSI().hashCode();
    // Reset after the sum. If a field hash throws, this is skipped and later calls return 0.
    this.__hashCodeCalc = false;
    return i;
  }
}
