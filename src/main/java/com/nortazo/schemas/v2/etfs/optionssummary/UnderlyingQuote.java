/*
 * Holds the quote for the underlying security as a mutable bean: symbol, name and exchange, last
 * price with change and percent change, volume and volume pace, an as-of date, and error and
 * status strings, all as unparsed Strings, plus an FSI reference. OptionsSummaryOutputBase holds
 * one beside an OptionQuote of identical shape; keeping them as separate types means a method
 * accepting one cannot be given the other. Every getter returns its field and every setter
 * replaces it without checks.
 */
package com.nortazo.schemas.v2.etfs.optionssummary;

import java.io.Serializable;

public class UnderlyingQuote implements Serializable {
    /**
     * Named like its type; in expressions here the plain name FSI refers to this field, so
     * accessors use this.FSI and the parameter is spelled fSI.
     */
    private FSI FSI;
    private String asOfDate;
    private String change;
    private String changePercent;
    private String error;
    private String exchange;
    /**
     * Text, not a number: compared as strings, "9.50" sorts after "10.25", so parse before
     * comparing prices.
     */
    private String lastPrice;
    private String name;
    /**
     * statusCodeTemp is a String, so a numeric code must be parsed before any range check.
     */
    private String statusCodeTemp;
    private String statusMessageTemp;
    private String symbol;
    private String volume;
    private String volumePace;

    public FSI getFSI() {
        return this.FSI;
    }

    public String getAsOfDate() {
        return this.asOfDate;
    }

    public String getChange() {
        return this.change;
    }

    public String getChangePercent() {
        return this.changePercent;
    }

    public String getError() {
        return this.error;
    }

    public String getExchange() {
        return this.exchange;
    }

    public String getLastPrice() {
        return this.lastPrice;
    }

    public String getName() {
        return this.name;
    }

    public String getStatusCodeTemp() {
        return this.statusCodeTemp;
    }

    public String getStatusMessageTemp() {
        return this.statusMessageTemp;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getVolume() {
        return this.volume;
    }

    public String getVolumePace() {
        return this.volumePace;
    }

    /**
     * Stores the reference as given; passing null clears it.
     */
    public void setFSI(FSI fSI) {
        this.FSI = fSI;
    }

    public void setAsOfDate(String asOfDate) {
        this.asOfDate = asOfDate;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatusCodeTemp(String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    }

    public void setStatusMessageTemp(String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setVolumePace(String volumePace) {
        this.volumePace = volumePace;
    }
}
