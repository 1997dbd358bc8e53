/*
 * Serializable holder of three arrays of this package's Quote, kept by reference as passed to the
 * constructor or setters. equals compares the three arrays element by element, which calls
 * Quote.equals for each pair, and hashCode adds up the element hash codes. Both methods use the
 * same per-instance re-entry markers as Quote.
 */
package com.nortazo.schemas.markets.indices;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

public class MarketsIndicesData
  implements Serializable
{
  private Quote[] americas;
  private Quote[] europe;
  private Quote[] asia;
  private Object __equalsCalc = null;
  private boolean __hashCodeCalc = false;

  public MarketsIndicesData()
  {
  }

  /**
   * Arrays are stored as given, not copied, so later changes to the caller's arrays show up in
   * equals and hashCode.
   */
  public MarketsIndicesData(Quote[] americas, Quote[] europe, Quote[] asia)
  {
    this.americas = americas;
    this.europe = europe;
    this.asia = asia;
  }

  public synchronized boolean equals(Object obj)
  {
    boolean _equals;
    if (!(obj instanceof MarketsIndicesData)) {
      return false;
    }
    MarketsIndicesData other = (MarketsIndicesData)obj;
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    // guards against infinite recursion through cyclic references
    if (this.__equalsCalc != null) {
      return this.__equalsCalc == obj;
    }
    this.__equalsCalc = obj;

    // A null array equals only a null array; an empty array is not equal to null, even though both
    // add nothing to the hash.
    _equals =
    (((this.americas == null) && (other.getAmericas() == null)) || ((this.americas != null) && (Arrays.equals(this.americas, other.getAmericas())))) &&

    (((this.europe == null) && (other.getEurope() == null)) || ((this.europe != null) && (Arrays.equals(this.europe, other.getEurope())))) &&

    (((this.asia == null) && (other.getAsia() == null)) || ((this.asia != null) && (Arrays.equals(this.asia, other.getAsia()))));
    this.__equalsCalc = null;

    return _equals;
  }

  public Quote[] getAmericas()
  {
    return this.americas;
  }

  public Quote[] getAsia()
  {
    return this.asia;
  }

  public Quote[] getEurope()
  {
    return this.europe;
  }

  /**
   * The result is 1 plus the hash of every non-null element across all three arrays; the same
   * quote with hash h placed once in americas and once in asia gives 1 + 2h, so moving elements
   * between arrays or reordering them leaves the hash unchanged.
   */
  public synchronized int hashCode()
  {
    if (this.__hashCodeCalc) {
      return 0;
    }
    this.__hashCodeCalc = true;
    int _hashCode = 1;
    if (getAmericas() != null) {
      for (int i = 0; i < Array.getLength(getAmericas()); ++i) {
        Object obj = Array.get(getAmericas(), i);
        // Null elements are skipped and add nothing to the sum.
        if ((obj != null) && (!(obj.getClass().isArray())))
          _hashCode += obj.hashCode();
      }
    }
    if (getEurope() != null) {
      for (int i = 0; i < Array.getLength(getEurope()); ++i) {
        Object obj = Array.get(getEurope(), i);
        if ((obj != null) && (!(obj.getClass().isArray())))
          _hashCode += obj.hashCode();
      }
    }
    if (getAsia() != null) {
      for (int i = 0; i < Array.getLength(getAsia()); ++i) {
        Object obj = Array.get(getAsia(), i);
        if ((obj != null) && (!(obj.getClass().isArray())))
          _hashCode += obj.hashCode();
      }
    }
    this.__hashCodeCalc = false;
    return _hashCode;
  }

  public void setAmericas(Quote[] americas)
  {
    this.americas = americas;
  }

  public void setAsia(Quote[] asia)
  {
    this.asia = asia;
  }

  public void setEurope(Quote[] europe)
  {
    this.europe = europe;
  }
}
