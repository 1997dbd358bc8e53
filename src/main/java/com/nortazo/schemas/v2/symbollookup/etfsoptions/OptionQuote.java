/*
 * Holds a quote for one symbol as text fields plus an FSI object from the optionquote subpackage,
 * and each getter returns its field as stored while each setter overwrites it without checks.
 * Numeric-looking values such as lastPrice, change and volume are Strings, so parsing them and
 * handling null are left to the caller. UnderlyingQuote has the same field set, but its FSI is a
 * different class from another package, so FSI values cannot be passed between the two.
 */
package com.nortazo.schemas.v2.symbollookup.etfsoptions;

import com.nortazo.schemas.v2.symbollookup.etfsoptions.optionquote.FSI;

public class OptionQuote implements java.io.Serializable {
    private java.lang.String asOfDate;

    private java.lang.String change;

    private java.lang.String changePercent;

    private java.lang.String error;

    private java.lang.String exchange;

    /**
     * The field shares its name with its type, and Java tells them apart by context: in a
     * declaration FSI is the imported class, and in an expression it is this field.
     */
    private FSI FSI;

    private java.lang.String lastPrice;

    private java.lang.String name;

    private java.lang.String statusCodeTemp;

    private java.lang.String statusMessageTemp;

    private java.lang.String symbol;

    private java.lang.String volume;

    private java.lang.String volumePace;

    public java.lang.String getAsOfDate() {
        return asOfDate;
    }

    public java.lang.String getChange() {
        return change;
    }

    public java.lang.String getChangePercent() {
        return changePercent;
    }

    public java.lang.String getError() {
        return error;
    }

    public java.lang.String getExchange() {
        return exchange;
    }

    public FSI getFSI() {
        return FSI;
    }

    public java.lang.String getLastPrice() {
        return lastPrice;
    }

    public java.lang.String getName() {
        return name;
    }

    public java.lang.String getStatusCodeTemp() {
        return statusCodeTemp;
    }

    public java.lang.String getStatusMessageTemp() {
        return statusMessageTemp;
    }

    public java.lang.String getSymbol() {
        return symbol;
    }

    public java.lang.String getVolume() {
        return volume;
    }

    public java.lang.String getVolumePace() {
        return volumePace;
    }

    public void setAsOfDate(java.lang.String asOfDate) {
        this.asOfDate = asOfDate;
    }

    public void setChange(java.lang.String change) {
        this.change = change;
    }

    public void setChangePercent(java.lang.String changePercent) {
        this.changePercent = changePercent;
    }

    public void setError(java.lang.String error) {
        this.error = error;
    }

    public void setExchange(java.lang.String exchange) {
        this.exchange = exchange;
    }

    /**
     * The parameter named FSI hides the field, so this.FSI is required, since a bare FSI = FSI
     * would assign the parameter to itself and leave the field unchanged.
     */
    public void setFSI(FSI FSI) {
        this.FSI = FSI;
    }

    public void setLastPrice(java.lang.String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public void setStatusCodeTemp(java.lang.String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    }

    public void setStatusMessageTemp(java.lang.String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    }

    public void setSymbol(java.lang.String symbol) {
        this.symbol = symbol;
    }

    public void setVolume(java.lang.String volume) {
        this.volume = volume;
    }

    public void setVolumePace(java.lang.String volumePace) {
        this.volumePace = volumePace;
    }
}
