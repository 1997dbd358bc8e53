/*
 * Describes a security's dividend data: a pays-dividends flag, amount and frequency as text, pay
 * and ex-dividend dates held both as display text and as Calendar values, and an annual date.
 * Instances are filled through the full constructor or through the no-argument constructor plus
 * setters. equals and hashCode walk the same nine fields in the same order, so equal objects share
 * a hash. Per-instance flags stop recursion back into a call that is already running.
 */
package com.nortazo.schemas.stocks.summary;

import java.io.Serializable;
import java.util.Calendar;

public class Dividends
  implements Serializable
{
  // Object currently being compared; guards against recursion in equals()
  private java.lang.Object __equalsCalc = null;
  // Set while hashCode() is running; guards against recursion
  private boolean __hashCodeCalc = false;
  private java.lang.String error;
  /**
   * A primitive, so it defaults to false after the no-argument constructor and can never be null,
   * unlike the other fields.
   */
  private boolean paysDividends;
  private java.lang.String amount;
  private java.lang.String frequency;
  private java.lang.String dividendPayDate;
  /**
   * Both the text form and the Calendar form of a date take part in equality. Two objects with the
   * same display text but different Calendar values are therefore unequal.
   */
  private Calendar dividendPayDateRaw;
  private java.lang.String exDividendDate;
  private Calendar exDividendDateRaw;
  private java.lang.String annualDate;

  public Dividends()
  {
  }

  /**
   * Stores each argument as given. The Calendar objects are not copied, so later changes the
   * caller makes to them show up here and alter equality and hash.
   */
  public Dividends(java.lang.String error, boolean paysDividends, java.lang.String amount, java.lang.String frequency, java.lang.String dividendPayDate, Calendar dividendPayDateRaw, java.lang.String exDividendDate, Calendar exDividendDateRaw, java.lang.String annualDate)
  {
    this.error = error;
    this.paysDividends = paysDividends;
    this.amount = amount;
    this.frequency = frequency;
    this.dividendPayDate = dividendPayDate;
    this.dividendPayDateRaw = dividendPayDateRaw;
    this.exDividendDate = exDividendDate;
    this.exDividendDateRaw = exDividendDateRaw;
    this.annualDate = annualDate;
  }

  public java.lang.String getAmount()
  {
    return this.amount;
  }

  public java.lang.String getAnnualDate()
  {
    return this.annualDate;
  }

  public java.lang.String getDividendPayDate()
  {
    return this.dividendPayDate;
  }

  /**
   * Returns the stored Calendar itself, so a caller that changes it changes this object's state.
   */
  public Calendar getDividendPayDateRaw()
  {
    return this.dividendPayDateRaw;
  }

  public java.lang.String getError()
  {
    return this.error;
  }

  public java.lang.String getExDividendDate()
  {
    return this.exDividendDate;
  }

  public Calendar getExDividendDateRaw()
  {
    return this.exDividendDateRaw;
  }

  public java.lang.String getFrequency()
  {
    return this.frequency;
  }

  public boolean isPaysDividends()
  {
    return this.paysDividends;
  }

  public void setAmount(java.lang.String amount)
  {
    this.amount = amount;
  }

  public void setAnnualDate(java.lang.String annualDate)
  {
    this.annualDate = annualDate;
  }

  public void setDividendPayDate(java.lang.String dividendPayDate)
  {
    this.dividendPayDate = dividendPayDate;
  }

  public void setDividendPayDateRaw(Calendar dividendPayDateRaw)
  {
    this.dividendPayDateRaw = dividendPayDateRaw;
  }

  public void setError(java.lang.String error)
  {
    this.error = error;
  }

  public void setExDividendDate(java.lang.String exDividendDate)
  {
    this.exDividendDate = exDividendDate;
  }

  public void setExDividendDateRaw(Calendar exDividendDateRaw)
  {
    this.exDividendDateRaw = exDividendDateRaw;
  }

  public void setFrequency(java.lang.String frequency)
  {
    this.frequency = frequency;
  }

  public void setPaysDividends(boolean paysDividends)
  {
    this.paysDividends = paysDividends;
  }

  /**
   * Synchronized on this instance only; the other object is read through its getters without its
   * lock.
   */
  @Override
  public synchronized boolean equals(java.lang.Object obj)
  {
    Dividends other;
    // A null argument fails instanceof and returns false before any field is read.
    if ((obj instanceof Dividends))
      other = (Dividends)obj;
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
      this.__equalsCalc = obj;
      result = ((this.error == null) && (other.getError() == null)) || ((this.error != null) && (this.error.equals(other.getError())));
      // The primitive flag is compared with ==, so no null handling is needed.
      if (result == true)
        result = this.paysDividends == other.isPaysDividends();
      if (result == true)
        result = ((this.amount == null) && (other.getAmount() == null)) || ((this.amount != null) && (this.amount.equals(other.getAmount())));
      if (result == true)
        result = ((this.frequency == null) && (other.getFrequency() == null)) || ((this.frequency != null) && (this.frequency.equals(other.getFrequency())));
      if (result == true)
        result = ((this.dividendPayDate == null) && (other.getDividendPayDate() == null)) || ((this.dividendPayDate != null) && (this.dividendPayDate.equals(other.getDividendPayDate())));
      // Calendar.equals also compares calendar settings such as time zone, so the same instant in
      // two different zones does not match.
      if (result == true)
        result = ((this.dividendPayDateRaw == null) && (other.getDividendPayDateRaw() == null)) || ((this.dividendPayDateRaw != null) && (this.dividendPayDateRaw.equals(other.getDividendPayDateRaw())));
      if (result == true)
        result = ((this.exDividendDate == null) && (other.getExDividendDate() == null)) || ((this.exDividendDate != null) && (this.exDividendDate.equals(other.getExDividendDate())));
      if (result == true)
        result = ((this.exDividendDateRaw == null) && (other.getExDividendDateRaw() == null)) || ((this.exDividendDateRaw != null) && (this.exDividendDateRaw.equals(other.getExDividendDateRaw())));
      if (result == true) {
        result = ((this.annualDate == null) && (other.getAnnualDate() == null)) || ((this.annualDate != null) && (this.annualDate.equals(other.getAnnualDate())));
      }
      // Reset for the next call; this is skipped if a field comparison throws.
      this.__equalsCalc = null;
    }
    return result;
  }

  @Override
  public synchronized int hashCode()
  {
    if (this.__hashCodeCalc)
      return 0;
    this.__hashCodeCalc = true;
    int i = 1;
    if (getError() != null)
      i += getError().hashCode();
    // Unlike the nullable fields, the flag always contributes. Boolean.TRUE hashes to 1231 and
    // Boolean.FALSE to 1237, so with every other field null the hash is 1232 when dividends are
    // paid and 1238 when not.
    i += (isPaysDividends() ? Boolean.TRUE : Boolean.FALSE).hashCode();
    if (getAmount() != null)
      i += getAmount().hashCode();
    if (getFrequency() != null)
      i += getFrequency().hashCode();
    if (getDividendPayDate() != null)
      i += getDividendPayDate().hashCode();
    // A Calendar's hash depends on its time, so mutating a stored Calendar changes this object's
    // hash.
    if (getDividendPayDateRaw() != null)
      i += getDividendPayDateRaw().hashCode();
    if (getExDividendDate() != null)
      i += getExDividendDate().hashCode();
    if (getExDividendDateRaw() != null)
      i += getExDividendDateRaw().hashCode();
    if (getAnnualDate() != null)
      i += getAnnualDate().hashCode();
    this.__hashCodeCalc = false;
    return i;
  }
}
