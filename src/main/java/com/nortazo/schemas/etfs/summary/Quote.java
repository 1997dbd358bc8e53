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

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getChangePercent() {
        return changePercent;
    }

    public void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getAsOfDate() {
        return asOfDate;
    }

    public void setAsOfDate(String asOfDate) {
        this.asOfDate = asOfDate;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof Quote)) return false;
        Quote other = (Quote) obj;
        return java.util.Arrays.deepEquals(new Object[] {error, symbol, name, exchange, lastPrice, change, changePercent, volume, asOfDate}, new Object[] {other.error, other.symbol, other.name, other.exchange, other.lastPrice, other.change, other.changePercent, other.volume, other.asOfDate});
    }

    public int hashCode() {
        return java.util.Arrays.deepHashCode(new Object[] {error, symbol, name, exchange, lastPrice, change, changePercent, volume, asOfDate});
    }
}
