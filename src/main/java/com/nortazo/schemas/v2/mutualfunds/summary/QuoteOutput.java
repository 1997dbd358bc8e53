/*
 * Holds one quote snapshot (symbol, name, last price, change, 52-week range and as-of date) plus
 * error and status text, all as Strings behind plain accessors with no parsing or checks. Prices
 * and changes are text, so any arithmetic or comparison needs the caller to parse them, and null
 * simply means the field was never set.
 */
package com.nortazo.schemas.v2.mutualfunds.summary;

public class QuoteOutput implements java.io.Serializable {

    //-----------------------
    // Members
    //-----------------------
    private String asOfDate;
    /**
     * change and changePercent are separate fields. Nothing here derives one from the other or
     * from lastPrice, so whoever fills them must keep them consistent.
     */
    private String change;
    private String changePercent;
    private String error;
    /**
     * No ordering is enforced between high52Week and low52Week; both are stored as given.
     */
    private String high52Week;
    private String lastPrice;
    private String low52Week;
    private String name;
    private String statusCodeTemp;
    private String statusMessageTemp;
    private String symbol;

    //-----------------------
    // Methods
    //-----------------------

    public java.lang.String getAsOfDate() {
        return this.asOfDate;
    } //-- java.lang.String getAsOfDate() 

    public java.lang.String getChange() {
        return this.change;
    } //-- java.lang.String getChange() 

    public java.lang.String getChangePercent() {
        return this.changePercent;
    } //-- java.lang.String getChangePercent() 

    public java.lang.String getError() {
        return this.error;
    } //-- java.lang.String getError() 

    public java.lang.String getHigh52Week() {
        return this.high52Week;
    } //-- java.lang.String getHigh52Week() 

    /**
     * Returns the text as stored. A caller that needs a number must parse it and handle null or
     * non-numeric text.
     */
    public java.lang.String getLastPrice() {
        return this.lastPrice;
    } //-- java.lang.String getLastPrice() 

    public java.lang.String getLow52Week() {
        return this.low52Week;
    } //-- java.lang.String getLow52Week() 

    public java.lang.String getName() {
        return this.name;
    } //-- java.lang.String getName() 

    public java.lang.String getStatusCodeTemp() {
        return this.statusCodeTemp;
    } //-- java.lang.String getStatusCodeTemp() 

    public java.lang.String getStatusMessageTemp() {
        return this.statusMessageTemp;
    } //-- java.lang.String getStatusMessageTemp() 

    public java.lang.String getSymbol() {
        return this.symbol;
    } //-- java.lang.String getSymbol() 

    public void setAsOfDate(java.lang.String asOfDate) {
        this.asOfDate = asOfDate;
    } //-- void setAsOfDate(java.lang.String) 

    public void setChange(java.lang.String change) {
        this.change = change;
    } //-- void setChange(java.lang.String) 

    public void setChangePercent(java.lang.String changePercent) {
        this.changePercent = changePercent;
    } //-- void setChangePercent(java.lang.String) 

    public void setError(java.lang.String error) {
        this.error = error;
    } //-- void setError(java.lang.String) 

    public void setHigh52Week(java.lang.String high52Week) {
        this.high52Week = high52Week;
    } //-- void setHigh52Week(java.lang.String) 

    public void setLastPrice(java.lang.String lastPrice) {
        this.lastPrice = lastPrice;
    } //-- void setLastPrice(java.lang.String) 

    public void setLow52Week(java.lang.String low52Week) {
        this.low52Week = low52Week;
    } //-- void setLow52Week(java.lang.String) 

    public void setName(java.lang.String name) {
        this.name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Stored as text like every other field, so a numeric code arrives here already turned into a
     * String.
     */
    public void setStatusCodeTemp(java.lang.String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    } //-- void setStatusCodeTemp(java.lang.String) 

    public void setStatusMessageTemp(java.lang.String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    } //-- void setStatusMessageTemp(java.lang.String) 

    public void setSymbol(java.lang.String symbol) {
        this.symbol = symbol;
    } //-- void setSymbol(java.lang.String) 

}
