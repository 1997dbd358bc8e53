/*
 * Holds a company's fundamentals as text alongside an error text: shares held, earnings per share,
 * the earnings estimate and the price-to-earnings ratio. Values are set through the five-argument
 * constructor or the setters and are never parsed here, so "12.5" and "12.50" count as different.
 * equals and hashCode cover all five fields and use per-instance flags to stop recursion while a
 * call is running.
 */
package com.nortazo.schemas.stocks.summary;

import java.io.Serializable;

public class Fundamentals
  implements Serializable
{
  // Object currently being compared; guards against recursion in equals()
  private java.lang.Object __equalsCalc = null;
  // Set while hashCode() is running; guards against recursion
  private boolean __hashCodeCalc = false;
  /**
   * The first field checked in equals and the first added in hashCode.
   */
  private java.lang.String error;
  private java.lang.String sharesHeld;
  private java.lang.String earningsPerShare;
  private java.lang.String earningsPerShareEstimate;
  private java.lang.String priceToEarningsRatio;

  public Fundamentals()
  {
  }

  /**
   * Arguments are stored in the order error, shares held, earnings per share, estimate, ratio.
   * Swapping two of them still compiles, because all five share one type.
   */
  public Fundamentals(java.lang.String error, java.lang.String sharesHeld, java.lang.String earningsPerShare, java.lang.String earningsPerShareEstimate, java.lang.String priceToEarningsRatio)
  {
    this.error = error;
    this.sharesHeld = sharesHeld;
    this.earningsPerShare = earningsPerShare;
    this.earningsPerShareEstimate = earningsPerShareEstimate;
    this.priceToEarningsRatio = priceToEarningsRatio;
  }

  public java.lang.String getEarningsPerShare()
  {
    return this.earningsPerShare;
  }

  public java.lang.String getEarningsPerShareEstimate()
  {
    return this.earningsPerShareEstimate;
  }

  public java.lang.String getError()
  {
    return this.error;
  }

  public java.lang.String getPriceToEarningsRatio()
  {
    return this.priceToEarningsRatio;
  }

  public java.lang.String getSharesHeld()
  {
    return this.sharesHeld;
  }

  public void setEarningsPerShare(java.lang.String earningsPerShare)
  {
    this.earningsPerShare = earningsPerShare;
  }

  public void setEarningsPerShareEstimate(java.lang.String earningsPerShareEstimate)
  {
    this.earningsPerShareEstimate = earningsPerShareEstimate;
  }

  public void setError(java.lang.String error)
  {
    this.error = error;
  }

  public void setPriceToEarningsRatio(java.lang.String priceToEarningsRatio)
  {
    this.priceToEarningsRatio = priceToEarningsRatio;
  }

  public void setSharesHeld(java.lang.String sharesHeld)
  {
    this.sharesHeld = sharesHeld;
  }

  /**
   * Synchronized on this instance only; the other object is read through its getters without its
   * lock.
   */
  @Override
  public synchronized boolean equals(java.lang.Object obj)
  {
    Fundamentals other;
    // Null and objects of other types fail instanceof and return false.
    if ((obj instanceof Fundamentals))
      other = (Fundamentals)obj;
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
      // Checks run in field order and stop at the first mismatch; two nulls match, but one null
      // does not.
      result = ((this.error == null) && (other.getError() == null)) || ((this.error != null) && (this.error.equals(other.getError())));
      if (result == true)
        result = ((this.sharesHeld == null) && (other.getSharesHeld() == null)) || ((this.sharesHeld != null) && (this.sharesHeld.equals(other.getSharesHeld())));
      if (result == true)
        result = ((this.earningsPerShare == null) && (other.getEarningsPerShare() == null)) || ((this.earningsPerShare != null) && (this.earningsPerShare.equals(other.getEarningsPerShare())));
      if (result == true)
        result = ((this.earningsPerShareEstimate == null) && (other.getEarningsPerShareEstimate() == null)) || ((this.earningsPerShareEstimate != null) && (this.earningsPerShareEstimate.equals(other.getEarningsPerShareEstimate())));
      if (result == true)
        result = ((this.priceToEarningsRatio == null) && (other.getPriceToEarningsRatio() == null)) || ((this.priceToEarningsRatio != null) && (this.priceToEarningsRatio.equals(other.getPriceToEarningsRatio())));
      // Reset for the next call; this is skipped if a comparison throws.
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
    // The result is 1 plus each non-null field hash, wrapping on overflow. For example, hashes of
    // 3, 4 and 5 for three set fields, with the rest null, give 13. Summing makes the hash ignore
    // which field holds which value.
    int i = 1;
    if (getError() != null)
      i += getError().hashCode();
    if (getSharesHeld() != null)
      i += getSharesHeld().hashCode();
    if (getEarningsPerShare() != null)
      i += getEarningsPerShare().hashCode();
    if (getEarningsPerShareEstimate() != null)
      i += getEarningsPerShareEstimate().hashCode();
    if (getPriceToEarningsRatio() != null)
      i += getPriceToEarningsRatio().hashCode();
    // Reset so later calls compute the hash again. If a field hash throws, this is skipped and
    // later calls return 0.
    this.__hashCodeCalc = false;
    return i;
  }
}
