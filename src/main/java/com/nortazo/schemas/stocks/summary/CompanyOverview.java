/*
 * Carries an error text and a business summary text for a company, with equals and hashCode over
 * both fields and the same recursion-guard flags used by the other summary types.
 */
package com.nortazo.schemas.stocks.summary;

import java.io.Serializable;

public class CompanyOverview
  implements Serializable
{
  // Object currently being compared; guards against recursion in equals()
  private java.lang.Object __equalsCalc = null;
  // Set while hashCode() is running; guards against recursion
  private boolean __hashCodeCalc = false;
  private java.lang.String error;
  private java.lang.String businessSummary;

  public CompanyOverview()
  {
  }

  /**
   * Stores both arguments as given; either may be null.
   */
  public CompanyOverview(java.lang.String error, java.lang.String businessSummary)
  {
    this.error = error;
    this.businessSummary = businessSummary;
  }

  public java.lang.String getBusinessSummary()
  {
    return this.businessSummary;
  }

  public java.lang.String getError()
  {
    return this.error;
  }

  public void setBusinessSummary(java.lang.String businessSummary)
  {
    this.businessSummary = businessSummary;
  }

  public void setError(java.lang.String error)
  {
    this.error = error;
  }

  /**
   * A null argument fails instanceof and returns false. Otherwise, a reentrant call during a
   * comparison matches only the object already being compared.
   */
  @Override
  public synchronized boolean equals(java.lang.Object obj)
  {
    CompanyOverview other;
    if ((obj instanceof CompanyOverview))
      other = (CompanyOverview)obj;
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
      // Two nulls count as equal, and the summary is compared only if the error texts match.
      result = ((this.error == null) && (other.getError() == null)) || ((this.error != null) && (this.error.equals(other.getError())));
      if (result == true)
        result = ((this.businessSummary == null) && (other.getBusinessSummary() == null)) || ((this.businessSummary != null) && (this.businessSummary.equals(other.getBusinessSummary())));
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
    // The result is 1 plus each non-null field hash. For example, an error hash of 10 and a
    // summary hash of 20 give 31, and two nulls give 1.
    int i = 1;
    if (getError() != null)
      i += getError().hashCode();
    if (getBusinessSummary() != null)
      i += getBusinessSummary().hashCode();
    this.__hashCodeCalc = false;
    return i;
  }
}
