/*
 * Pairs a symbol with optional expirations. The one-argument constructor leaves expirations null,
 * which fetchOptionChains treats like an empty array when it builds the e query.
 */
package com.fenratia.mobile.options.model;

public class OptionChainRequest {

    private String symbol;
    private OptionExpiration2[] expirations;

    public OptionChainRequest(String symbol) {
        this(symbol, null);
    }

    public OptionChainRequest(String symbol, OptionExpiration2[] expirations) {
        this.symbol = symbol;
        this.expirations = expirations;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public OptionExpiration2[] getExpirations() {
        return expirations;
    }

    public void setExpirations(OptionExpiration2[] expirations) {
        this.expirations = expirations;
    }

}
