/*
 * Carries a single 30-day put/call ratio as a string alongside error and status strings, each with
 * a plain getter and setter and no parsing.
 */
package com.nortazo.schemas.v2.symbollookup.stocks;

import java.io.Serializable;

public class PutCallOutput
  implements Serializable
{
  private String error;
  /**
   * Null until setPutCallRatio30Day runs, and the text is returned exactly as stored.
   */
  private String putCallRatio30Day;
  private String statusCodeTemp;
  private String statusMessageTemp;

  public String getError()
  {
    return this.error;
  }

  public String getPutCallRatio30Day()
  {
    return this.putCallRatio30Day;
  }

  public String getStatusCodeTemp()
  {
    return this.statusCodeTemp;
  }

  public String getStatusMessageTemp()
  {
    return this.statusMessageTemp;
  }

  /**
   * Setting an error leaves the ratio field as it was.
   */
  public void setError(String error)
  {
    this.error = error;
  }

  public void setPutCallRatio30Day(String putCallRatio30Day)
  {
    this.putCallRatio30Day = putCallRatio30Day;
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
