/*
 * Holds the underlying quote as a serializable bean with the same thirteen fields as OptionQuote:
 * twelve Strings and one FSI, each stored and returned as given. Prices, change figures and
 * volumes stay unparsed text, so change and changePercent are never checked against lastPrice and
 * may disagree with it.
 */
package com.nortazo.schemas.v2.stocks.optionssummary;

import java.io.Serializable;

public class UnderlyingQuote implements Serializable {
    private String asOfDate;
    private String change;
    private String changePercent;
    /**
     * Error and status text travel beside the data as plain fields rather than as exceptions.
     * Nothing here sets them, so whatever fills the object decides what they mean.
     */
    private String error;
    private String exchange;
    /**
     * Has the same name as its type. In expressions inside this class, FSI resolves to this field
     * rather than to the type.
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
