/*
 * Holds quote values as text fields, together with an error string, two status strings and a
 * nested FSI object from the optionquote subpackage. Each field has a getter that returns it and a
 * setter that replaces it with no checks. Numbers, percentages and the as-of time therefore stay
 * as whatever strings were stored. UnderlyingQuote uses the same field names but refers to an FSI
 * class in a different package.
 */
package com.nortazo.schemas.v2.symbollookup.stocksoptions;

public class OptionQuote implements java.io.Serializable {
    /**
     * volumePace, volume, lastPrice, change and changePercent are stored as text. Arithmetic needs
     * parsing first, and empty strings pass through unchanged.
     */
    private java.lang.String volumePace;
    private java.lang.String change;
    private java.lang.String name;
    private java.lang.String lastPrice;
    /**
     * error, statusCodeTemp and statusMessageTemp sit beside the quote values. Nothing here links
     * them, so one object may carry both prices and an error text.
     */
    private java.lang.String statusCodeTemp;
    private java.lang.String asOfDate;
    private java.lang.String symbol;
    private java.lang.String error;
    private java.lang.String volume;
    private java.lang.String statusMessageTemp;
    private java.lang.String exchange;
    private java.lang.String changePercent;
    /**
     * The field and its accessors use the capitalised name FSI, the same as the type's simple
     * name. The full package path keeps it apart from underlyingquote.FSI.
     */
    private com.nortazo.schemas.v2.symbollookup.stocksoptions.optionquote.FSI FSI;

    public java.lang.String getVolumePace() {
        return this.volumePace;
    }

    public void setVolumePace(java.lang.String volumePace) {
        this.volumePace =  volumePace;
    }

    public java.lang.String getChange() {
        return this.change;
    }

    public void setChange(java.lang.String change) {
        this.change =  change;
    }

    public java.lang.String getName() {
        return this.name;
    }

    public void setName(java.lang.String name) {
        this.name =  name;
    }

    public java.lang.String getLastPrice() {
        return this.lastPrice;
    }

    public void setLastPrice(java.lang.String lastPrice) {
        this.lastPrice =  lastPrice;
    }

    public java.lang.String getStatusCodeTemp() {
        return this.statusCodeTemp;
    }

    public void setStatusCodeTemp(java.lang.String statusCodeTemp) {
        this.statusCodeTemp =  statusCodeTemp;
    }

    public java.lang.String getAsOfDate() {
        return this.asOfDate;
    }

    public void setAsOfDate(java.lang.String asOfDate) {
        this.asOfDate =  asOfDate;
    }

    public java.lang.String getSymbol() {
        return this.symbol;
    }

    public void setSymbol(java.lang.String symbol) {
        this.symbol =  symbol;
    }

    public java.lang.String getError() {
        return this.error;
    }

    public void setError(java.lang.String error) {
        this.error =  error;
    }

    public java.lang.String getVolume() {
        return this.volume;
    }

    public void setVolume(java.lang.String volume) {
        this.volume =  volume;
    }

    public java.lang.String getStatusMessageTemp() {
        return this.statusMessageTemp;
    }

    public void setStatusMessageTemp(java.lang.String statusMessageTemp) {
        this.statusMessageTemp =  statusMessageTemp;
    }

    public java.lang.String getExchange() {
        return this.exchange;
    }

    public void setExchange(java.lang.String exchange) {
        this.exchange =  exchange;
    }

    public java.lang.String getChangePercent() {
        return this.changePercent;
    }

    public void setChangePercent(java.lang.String changePercent) {
        this.changePercent =  changePercent;
    }

    public com.nortazo.schemas.v2.symbollookup.stocksoptions.optionquote.FSI getFSI() {
        return this.FSI;
    }

    public void setFSI(com.nortazo.schemas.v2.symbollookup.stocksoptions.optionquote.FSI FSI) {
        // Stores the reference as given; passing null clears the nested object.
        this.FSI =  FSI;
    }

}
