/*
 * Serializable bean with seven string properties, stored as given with no parsing, and used as the
 * element type of the arrays in MarketsIndicesData. It is built either with the no-argument
 * constructor plus setters or with the full constructor. equals and hashCode cover all seven
 * properties and use the same null handling, re-entry markers and summed hash as the index summary
 * Quote, so instances that compare equal hash alike.
 */
package com.nortazo.schemas.markets.indices;

import java.io.Serializable;

public class Quote
  implements Serializable
{
  private String error;
  private String symbol;
  private String name;
  private String lastPrice;
  private String change;
  private String changePercent;
  private String asOfDate;
  private Object __equalsCalc = null;
  private boolean __hashCodeCalc = false;

  public Quote()
  {
  }

  /**
   * Argument order is error, symbol, name, lastPrice, change, changePercent, asOfDate; all are
   * Strings, so a misordered call still compiles.
   */
  public Quote(String error, String symbol, String name, String lastPrice, String change, String changePercent, String asOfDate)
  {
    this.error = error;
    this.symbol = symbol;
    this.name = name;
    this.lastPrice = lastPrice;
    this.change = change;
    this.changePercent = changePercent;
    this.asOfDate = asOfDate;
  }

  /**
   * Equal when all seven fields match by String.equals or are null on both sides; "1.0" and "1.00"
   * in lastPrice differ, since text is compared, not numbers.
   */
  public synchronized boolean equals(Object obj)
  {
    boolean _equals;
    if (!(obj instanceof Quote)) {
      return false;
    }
    Quote other = (Quote)obj;
    if (obj == null) {
      return false;
    }
    if (this == obj) {
      return true;
    }
    // guards against infinite recursion through cyclic references
    if (this.__equalsCalc != null) {
      // While this instance is mid-comparison, a nested call answers by identity with the object
      // already being compared.
      return this.__equalsCalc == obj;
    }
    this.__equalsCalc = obj;

    _equals =
    (((this.error == null) && (other.getError() == null)) || ((this.error != null) && (this.error.equals(other.getError())))) &&

    (((this.symbol == null) && (other.getSymbol() == null)) || ((this.symbol != null) && (this.symbol.equals(other.getSymbol())))) &&

    (((this.name == null) && (other.getName() == null)) || ((this.name != null) && (this.name.equals(other.getName())))) &&

    (((this.lastPrice == null) && (other.getLastPrice() == null)) || ((this.lastPrice != null) && (this.lastPrice.equals(other.getLastPrice())))) &&

    (((this.change == null) && (other.getChange() == null)) || ((this.change != null) && (this.change.equals(other.getChange())))) &&

    (((this.changePercent == null) && (other.getChangePercent() == null)) || ((this.changePercent != null) && (this.changePercent.equals(other.getChangePercent())))) &&

    (((this.asOfDate == null) && (other.getAsOfDate() == null)) || ((this.asOfDate != null) && (this.asOfDate.equals(other.getAsOfDate()))));
    // Cleared so later calls compare fields again rather than stopping at the identity check.
    this.__equalsCalc = null;

    return _equals;
  }

  public String getAsOfDate()
  {
    return this.asOfDate;
  }

  public String getChange()
  {
    return this.change;
  }

  public String getChangePercent()
  {
    return this.changePercent;
  }

  public String getError()
  {
    return this.error;
  }

  public String getLastPrice()
  {
    return this.lastPrice;
  }

  public String getName()
  {
    return this.name;
  }

  public String getSymbol()
  {
    return this.symbol;
  }

  /**
   * The result is 1 plus the sum of the String hash codes of the non-null fields; with only symbol
   * set to "A" (hash 65) it is 66. MarketsIndicesData sums these values for its own hash.
   */
  public synchronized int hashCode()
  {
    if (this.__hashCodeCalc) {
      // A re-entrant call adds 0 to the outer sum.
      return 0;
    }
    this.__hashCodeCalc = true;
    int _hashCode = 1;
    if (getError() != null) {
      _hashCode += getError().hashCode();
    }
    if (getSymbol() != null) {
      _hashCode += getSymbol().hashCode();
    }
    if (getName() != null) {
      _hashCode += getName().hashCode();
    }
    if (getLastPrice() != null) {
      _hashCode += getLastPrice().hashCode();
    }
    if (getChange() != null) {
      _hashCode += getChange().hashCode();
    }
    if (getChangePercent() != null) {
      _hashCode += getChangePercent().hashCode();
    }
    if (getAsOfDate() != null) {
      _hashCode += getAsOfDate().hashCode();
    }
    // Cleared so the next call computes a real hash instead of 0.
    this.__hashCodeCalc = false;
    return _hashCode;
  }

  public void setAsOfDate(String asOfDate)
  {
    this.asOfDate = asOfDate;
  }

  public void setChange(String change)
  {
    this.change = change;
  }

  public void setChangePercent(String changePercent)
  {
    this.changePercent = changePercent;
  }

  public void setError(String error)
  {
    this.error = error;
  }

  public void setLastPrice(String lastPrice)
  {
    this.lastPrice = lastPrice;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setSymbol(String symbol)
  {
    this.symbol = symbol;
  }
}
