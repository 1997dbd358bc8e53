/*
 * Holds one quote from an ETF summary as nine strings, with an error string stored next to the
 * quote values. Equality and hashing both build arrays of the nine fields in the same fixed order.
 * A field added to the class must go into both arrays at the same position, or equal quotes could
 * hash differently.
 */
package com.nortazo.schemas.etfs.summary;

/**
 * Quote part of the ETF summary.
 */
public class Quote implements java.io.Serializable {
    private String error;

    private String symbol;

    private String name;

    private String exchange;

    private String lastPrice;

    private String change;

    private String changePercent;

    private String volume;

    private String asOfDate;

    public Quote() {
    }

    public Quote(String error, String symbol, String name, String exchange, String lastPrice, String change, String changePercent, String volume, String asOfDate) {
        this.error = error;
        this.symbol = symbol;
        this.name = name;
        this.exchange = exchange;
        this.lastPrice = lastPrice;
        this.change = change;
        this.changePercent = changePercent;
        this.volume = volume;
        this.asOfDate = asOfDate;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Quote)) return false;
        Quote other = (Quote) obj;
        // The fields are compared by position with null-safe equals, so two nulls match. A null
        // argument or a non-Quote already returned false at the instanceof test.
        return java.util.Arrays.deepEquals(new Object[] {error, symbol, name, exchange, lastPrice, change, changePercent, volume, asOfDate}, new Object[] {other.error, other.symbol, other.name, other.exchange, other.lastPrice, other.change, other.changePercent, other.volume, other.asOfDate});
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[] {error, symbol, name, exchange, lastPrice, change, changePercent, volume, asOfDate});
    }
}
