/*
 * Holder for the Symbols array of a lookup reply; the array is stored and returned by reference,
 * not copied.
 */
package com.fenratia.mobile.domainmodel.marketdata.symbollookup;

import com.google.gson.annotations.SerializedName;

public class SymbolLookupResult implements java.io.Serializable {
  @SerializedName("Symbols")
  private SymbolInfo[] symbols;

  /**
   * Leaves symbols null until setSymbols or Gson fills it.
   */
  public SymbolLookupResult() {
  }

  public SymbolLookupResult(final SymbolInfo[] symbols) {
    this.symbols = symbols;
  }

  public SymbolInfo[] getSymbols() {
    return symbols;
  }

  public void setSymbols(final SymbolInfo[] symbols) {
    this.symbols = symbols;
  }
}
