/*
 * Holds a stock's valuation figures as strings: earnings per share, trailing and forward
 * price-to-earnings, and shares held. Each has a plain getter and setter. Nothing is parsed or
 * computed here, so a ratio is whatever text the caller stored, and no field is derived from
 * another. Error and status strings share the object with the data.
 */
package com.nortazo.schemas.v2.symbollookup.stocks;

import java.io.Serializable;

public class FundamentalsOutput
  implements Serializable
{
  /**
   * All fields begin null, and a setter overwrites them and accepts null or empty strings without
   * checks.
   */
  private String earningsPerShare;
  private String error;
  private String forwardPriceToEarnings;
  private String priceToEarningsRatio;
  private String sharesHeld;
  private String statusCodeTemp;
  private String statusMessageTemp;

  public String getEarningsPerShare()
  {
    return this.earningsPerShare;
  }

  public String getError()
  {
    return this.error;
  }

  public String getForwardPriceToEarnings()
  {
    return this.forwardPriceToEarnings;
  }

  /**
   * Independent of earningsPerShare, so storing a new value there does not recompute this ratio.
   */
  public String getPriceToEarningsRatio()
  {
    return this.priceToEarningsRatio;
  }

  public String getSharesHeld()
  {
    return this.sharesHeld;
  }

  public String getStatusCodeTemp()
  {
    return this.statusCodeTemp;
  }

  public String getStatusMessageTemp()
  {
    return this.statusMessageTemp;
  }

  public void setEarningsPerShare(String earningsPerShare)
  {
    this.earningsPerShare = earningsPerShare;
  }

  public void setError(String error)
  {
    this.error = error;
  }

  public void setForwardPriceToEarnings(String forwardPriceToEarnings)
  {
    this.forwardPriceToEarnings = forwardPriceToEarnings;
  }

  public void setPriceToEarningsRatio(String priceToEarningsRatio)
  {
    this.priceToEarningsRatio = priceToEarningsRatio;
  }

  public void setSharesHeld(String sharesHeld)
  {
    this.sharesHeld = sharesHeld;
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
