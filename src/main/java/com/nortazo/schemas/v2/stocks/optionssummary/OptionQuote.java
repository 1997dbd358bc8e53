/*
 * Describes the option's own quote as a serializable bean with thirteen fields: twelve Strings and
 * one FSI. Each field has a getter and setter that store and return the value unchanged, with no
 * parsing or validation. It has the same fields as UnderlyingQuote, but the two are separate
 * types, so moving data between them means copying field by field. OptionsSummaryOutputBase holds
 * one instance beside the underlying quote.
 */
package com.nortazo.schemas.v2.stocks.optionssummary;

import java.io.Serializable;

public class OptionQuote implements Serializable {
    private String asOfDate;
    private String change;
    private String changePercent;
    /**
     * error and the two status strings sit beside the quote data, so callers must check them.
     * Setting error does not clear the price fields.
     */
    private String error;
    private String exchange;
    /**
     * This field has the same name as its type. Inside this class, a bare FSI in an expression
     * means the field, while FSI in a declaration still names the type.
     */
    private FSI FSI;
    private String lastPrice;
    private String name;
    private String statusCodeTemp;
    private String statusMessageTemp;
    private String symbol;
    private String volume;
    private String volumePace;

    public String getAsOfDate() {
        return asOfDate;
    }

    public String getChange() {
        return change;
    }

    public String getChangePercent() {
        return changePercent;
    }

    public String getError() {
        return error;
    }

    public String getExchange() {
        return exchange;
    }

    public FSI getFSI() {
        return FSI;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getName() {
        return name;
    }

    public String getStatusCodeTemp() {
        return statusCodeTemp;
    }

    public String getStatusMessageTemp() {
        return statusMessageTemp;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getVolume() {
        return volume;
    }

    public String getVolumePace() {
        return volumePace;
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

    public void setFSI(FSI FSI) {
        this.FSI = FSI;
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
