/*
 * Holds one quote line of the markets overview: symbol, name, last price, change and percent
 * change, an as-of Date, and error and status text. Every field is independent and null until set.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;
import java.util.Date;

public class MarketsOverviewQuoteOutput implements Serializable {
    /**
     * Stored by reference, so later changes to the caller's Date also change what this getter
     * returns.
     */
    private Date asOfDateRaw;
    /**
     * Price figures are kept as strings with no numeric parse or format check, so a caller that
     * does arithmetic with them must parse them and handle null itself.
     */
    private String change;
    private String changePercent;
    private String error;
    private String lastPrice;
    private String name;
    /**
     * The status code is text, not a number, and nothing here links it to statusMessageTemp or to
     * the error field.
     */
    private String statusCodeTemp;
    private String statusMessageTemp;
    private String symbol;

    public Date getAsOfDateRaw() {
        return asOfDateRaw;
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

    public void setAsOfDateRaw(Date inAsOfDateRaw) {
        this.asOfDateRaw = inAsOfDateRaw;
    }

    public void setChange(String inChange) {
        this.change = inChange;
    }

    public void setChangePercent(String inChangePercent) {
        this.changePercent = inChangePercent;
    }

    public void setError(String inError) {
        this.error = inError;
    }

    public void setLastPrice(String inLastPrice) {
        this.lastPrice = inLastPrice;
    }

    public void setName(String inName) {
        this.name = inName;
    }

    public void setStatusCodeTemp(String inStatusCodeTemp) {
        this.statusCodeTemp = inStatusCodeTemp;
    }

    public void setStatusMessageTemp(String inStatusMessageTemp) {
        this.statusMessageTemp = inStatusMessageTemp;
    }

    public void setSymbol(String inSymbol) {
        this.symbol = inSymbol;
    }
}
