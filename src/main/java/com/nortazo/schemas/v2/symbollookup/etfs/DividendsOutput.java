package com.nortazo.schemas.v2.symbollookup.etfs;

import java.io.Serializable;
import java.util.Date;

/**
 * Dividend section for an ETF. Each date comes twice, as display text and as a Date (the Raw
 * field). The setters keep the two independent, so they can disagree, or one can be null while the
 * other is set.
 */
public class DividendsOutput implements Serializable 
{

  /**
   * "error" attribute : This will be empty if there is no error in response to this information.
   * <br />(Optional)
   * 
   */
  private String error;  
  /**
   * "dividendPayDate" attribute : Dividend pay date.
   * 
   */
  private String dividendPayDate;  
  /**
   * "dividendPayDateRaw" attribute :  
   * 
   */
  private Date dividendPayDateRaw;  
  /**
   * "exDividendDate" attribute : Ex-dividend date.
   * 
   */
  private String exDividendDate;  
  /**
   * "exDividendDateRaw" attribute :  
   * 
   */
  private Date exDividendDateRaw;  
  /**
   * "paysDividends" attribute : Indicates if the stock/fund pays distributions.
   * <br />(Optional)
   * 
   */
  private boolean haspaysDividends;
  /**
   *  Indicates if the stock/fund pays distributions.
   * <br />(Optional)
   * 
   */
  private boolean paysDividends;  
  /**
   * "statusCodeTemp" attribute :  
   * 
   */
  private String statusCodeTemp;  
  /**
   * "statusMessageTemp" attribute :  
   * 
   */
  private String statusMessageTemp;

  /**
   * @return
   *     The error
   */
  public String getError() {
      return error;
  }

  /**
   * @return
   *     The dividendPayDate
   */
  public String getDividendPayDate() {
      return dividendPayDate;
  }

  /**
   * @return
   *     The dividendPayDateRaw
   */
  public Date getDividendPayDateRaw() {
      return dividendPayDateRaw;
  }

  /**
   * @return
   *     The exDividendDate
   */
  public String getExDividendDate() {
      return exDividendDate;
  }

  /**
   * @return
   *     The exDividendDateRaw
   */
  public Date getExDividendDateRaw() {
      return exDividendDateRaw;
  }

  /**
   * @return
   *     The paysDividends
   */
  public boolean getPaysDividends() {
      // Returns false when never set, so check hasPaysDividends before reading false as "pays
      // none".
      return paysDividends;
  }

  /**
   * @return
   *     The statusCodeTemp
   */
  public String getStatusCodeTemp() {
      return statusCodeTemp;
  }

  /**
   * @return
   *     The statusMessageTemp
   */
  public String getStatusMessageTemp() {
      return statusMessageTemp;
  }

  /**
   * @param error
   *     The error This will be empty if there is no error in response to this information.
   */
  public void setError(String error) {
      this.error = error;
  }

  /**
   * @param dividendPayDate
   *     The dividendPayDate Dividend pay date.
   */
  public void setDividendPayDate(String dividendPayDate) {
      this.dividendPayDate = dividendPayDate;
  }

  /**
   * @param dividendPayDateRaw
   *     The dividendPayDateRaw
   */
  public void setDividendPayDateRaw(Date dividendPayDateRaw) {
      // The Date is kept by reference and is not synced with dividendPayDate.
      this.dividendPayDateRaw = dividendPayDateRaw;
  }

  /**
   * @param exDividendDate
   *     The exDividendDate Ex-dividend date.
   */
  public void setExDividendDate(String exDividendDate) {
      this.exDividendDate = exDividendDate;
  }

  /**
   * @param exDividendDateRaw
   *     The exDividendDateRaw
   */
  public void setExDividendDateRaw(Date exDividendDateRaw) {
      // The Date is kept by reference and is not synced with exDividendDate.
      this.exDividendDateRaw = exDividendDateRaw;
  }

  /**
   * @param paysDividends
   *     The paysDividends Indicates if the stock/fund pays distributions.
   */
  public void setPaysDividends(boolean paysDividends) {
      this.paysDividends = paysDividends;
      // The flag records that a value was given, since a primitive false alone cannot mean
      // "unknown".
      this.haspaysDividends = true;
  }


  /**
   * Delete pays_dividends
   */
  public void deletePaysDividends() {
      // Clears only the flag. paysDividends keeps its last value, and both getters still return
      // it.
      this.haspaysDividends = false;
  }

  /**
   * @return true if paysDividends exists
   */
  public boolean hasPaysDividends() {
      return haspaysDividends;
  }

  /**
   * @return
   *     The paysDividends
   */
  public boolean isPaysDividends() {
      return paysDividends;
  }



  /**
   * @param statusCodeTemp
   *     The statusCodeTemp
   */
  public void setStatusCodeTemp(String statusCodeTemp) {
      this.statusCodeTemp = statusCodeTemp;
  }

  /**
   * @param statusMessageTemp
   *     The statusMessageTemp
   */
  public void setStatusMessageTemp(String statusMessageTemp) {
      this.statusMessageTemp = statusMessageTemp;
  }

}
