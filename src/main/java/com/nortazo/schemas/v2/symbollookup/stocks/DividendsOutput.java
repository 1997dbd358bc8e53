/*
 * Carries one stock's dividend details, mostly as strings, plus two dates that also exist in raw
 * java.util.Date form. The pays-dividends boolean has a companion presence flag, so callers can
 * tell an explicit false from a value never set. setPaysDividends raises that flag,
 * deletePaysDividends lowers it, and hasPaysDividends reads it. No other field has this tracking.
 */
package com.nortazo.schemas.v2.symbollookup.stocks;

import java.io.Serializable;

public class DividendsOutput
  implements Serializable
{
  private String amount;
  private String annualDate;
  /**
   * The string and Date forms of each date are independent. Setting one does not update the other,
   * so callers must keep them consistent.
   */
  private String dividendPayDate;
  private java.util.Date dividendPayDateRaw;
  private String error;
  private java.util.Date exDividendDateRaw;
  private String exDividendDate;
  private String frequency;
  /**
   * False until setPaysDividends runs. It records whether paysDividends holds a set value, not the
   * value itself.
   */
  private boolean haspaysDividends;
  private boolean paysDividends;
  private String statusCodeTemp;
  private String statusMessageTemp;

  /**
   * Only clears the presence flag. After setPaysDividends(true) followed by this call,
   * hasPaysDividends returns false while isPaysDividends and getPaysDividends still return true.
   */
  public void deletePaysDividends()
  {
    this.haspaysDividends = false;
  }

  public String getAmount()
  {
    return this.amount;
  }

  public String getAnnualDate()
  {
    return this.annualDate;
  }

  public String getDividendPayDate()
  {
    return this.dividendPayDate;
  }

  public java.util.Date getDividendPayDateRaw()
  {
    return this.dividendPayDateRaw;
  }

  public String getError()
  {
    return this.error;
  }

  public String getExDividendDate()
  {
    return this.exDividendDate;
  }

  public java.util.Date getExDividendDateRaw()
  {
    return this.exDividendDateRaw;
  }

  public String getFrequency()
  {
    return this.frequency;
  }

  public boolean getPaysDividends()
  {
    return this.paysDividends;
  }

  public String getStatusCodeTemp()
  {
    return this.statusCodeTemp;
  }

  public String getStatusMessageTemp()
  {
    return this.statusMessageTemp;
  }

  public boolean hasPaysDividends()
  {
    return this.haspaysDividends;
  }

  public boolean isPaysDividends()
  {
    return this.paysDividends;
  }

  public void setAmount(String amount)
  {
    this.amount = amount;
  }

  public void setAnnualDate(String annualDate)
  {
    this.annualDate = annualDate;
  }

  public void setDividendPayDate(String dividendPayDate)
  {
    this.dividendPayDate = dividendPayDate;
  }

  /**
   * The Date is stored by reference, so later changes to the caller's instance show through
   * getDividendPayDateRaw.
   */
  public void setDividendPayDateRaw(java.util.Date dividendPayDateRaw)
  {
    this.dividendPayDateRaw = dividendPayDateRaw;
  }

  public void setError(String error)
  {
    this.error = error;
  }

  public void setExDividendDate(String exDividendDate)
  {
    this.exDividendDate = exDividendDate;
  }

  public void setExDividendDateRaw(java.util.Date exDividendDateRaw)
  {
    this.exDividendDateRaw = exDividendDateRaw;
  }

  public void setFrequency(String frequency)
  {
    this.frequency = frequency;
  }

  public void setPaysDividends(boolean paysDividends)
  {
    this.paysDividends = paysDividends;
    this.haspaysDividends = true;
  }

  public void setStatusCodeTemp(String statusCodeTemp)
  {
    this.statusCodeTemp = statusCodeTemp;
  }

  public void setStatusMessageTemp(String statusMessageTemp)
  {
    this.statusMessageTemp = statusMessageTemp;
  }
}
