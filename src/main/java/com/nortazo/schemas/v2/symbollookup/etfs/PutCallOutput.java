package com.nortazo.schemas.v2.symbollookup.etfs;

import java.io.Serializable;

/**
 * Put/call section for an ETF. It holds a single 30-day ratio kept as text, plus the usual error
 * and status fields.
 */
public class PutCallOutput implements Serializable 
{

  /**
   * "error" attribute : This will be empty if there is no error in response to this information.
   * <br />(Optional)
   * 
   */
  private String error;  
  /**
   * "putCallRatio30Day" attribute :  
   * 
   */
  private String putCallRatio30Day;  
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
   *     The putCallRatio30Day
   */
  public String getPutCallRatio30Day() {
      // Text, not a number. Null means no ratio was given, which is different from "0".
      return putCallRatio30Day;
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
   * @param putCallRatio30Day
   *     The putCallRatio30Day
   */
  public void setPutCallRatio30Day(String putCallRatio30Day) {
      this.putCallRatio30Day = putCallRatio30Day;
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
