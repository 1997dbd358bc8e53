/*
 * Holds a 30-day put/call ratio as text together with an error text, with equals and hashCode over
 * both fields guarded against recursion by per-instance flags.
 */
package com.nortazo.schemas.stocks.summary;

import java.io.Serializable;

public class PutCall
  implements Serializable
{
  // Object currently being compared; guards against recursion in equals()
  private java.lang.Object __equalsCalc = null;
  // Set while hashCode() is running; guards against recursion
  private boolean __hashCodeCalc = false;
  private java.lang.String error;
  private java.lang.String putCallRatio30Day;

  public PutCall()
  {
  }

  /**
   * Both values are stored as given; either may be null.
   */
  public PutCall(java.lang.String error, java.lang.String putCallRatio30Day)
  {
    this.error = error;
    this.putCallRatio30Day = putCallRatio30Day;
  }

  public java.lang.String getError()
  {
    return this.error;
  }

  public java.lang.String getPutCallRatio30Day()
  {
    return this.putCallRatio30Day;
  }

  public void setError(java.lang.String error)
  {
    this.error = error;
  }

  public void setPutCallRatio30Day(java.lang.String putCallRatio30Day)
  {
    this.putCallRatio30Day = putCallRatio30Day;
  }

  @Override
  public synchronized boolean equals(java.lang.Object obj)
  {
    PutCall other;
    // Null or an object of another type returns false here.
    if ((obj instanceof PutCall))
      other = (PutCall)obj;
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
      // The ratio is compared only when the error texts match, with two nulls counting as a match.
      result = ((this.error == null) && (other.getError() == null)) || ((this.error != null) && (this.error.equals(other.getError())));
      if (result == true)
        result = ((this.putCallRatio30Day == null) && (other.getPutCallRatio30Day() == null)) || ((this.putCallRatio30Day != null) && (this.putCallRatio30Day.equals(other.getPutCallRatio30Day())));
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
    // Starts at 1 and adds each non-null field hash, so with both fields null the result is 1.
    int i = 1;
    if (getError() != null)
      i += getError().hashCode();
    if (getPutCallRatio30Day() != null)
      i += getPutCallRatio30Day().hashCode();
    this.__hashCodeCalc = false;
    return i;
  }
}
