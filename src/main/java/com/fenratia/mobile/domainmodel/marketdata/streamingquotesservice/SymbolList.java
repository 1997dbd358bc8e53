package com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice;

import com.google.gson.annotations.SerializedName;

/**
 * Symbols sent under the "Ss" key. The array is kept by reference and returned uncopied.
 */
public class SymbolList {
    @SerializedName("Ss")
    private String[] symbols;

    /**
     * Initializes an instance of this class.
     * 
     * @param symbols
     *            An comprehensive list of symbols for which quotes data will be returned,
     *            including symbols that already have an active stream in a different session.
     */
    public SymbolList(String[] symbols) {
        this.symbols = symbols;
    }

    /**
     * Gets the symbols.
     * 
     * @return an comprehensive list of symbols for which quotes data will be returned,
     *         including symbols that already have an active stream in a different session.
     */
    public String[] getSymbols() {
        return this.symbols;
    }
}
