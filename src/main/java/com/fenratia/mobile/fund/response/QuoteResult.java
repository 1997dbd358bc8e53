/*
 * Gson fills each field from the quote reply by its serialized name. Every value stays the
 * server's text, so nothing here parses or formats numbers, and a member missing from the reply
 * leaves its getter returning null.
 */
package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The basic quote of a fund: last price (the NAV), change, as-of time and 52-week range, all as
 * display text.
 * 
 * @hide
 */
public class QuoteResult implements Serializable {

    @SerializedName("Symbol")
    private String symbol;

    @SerializedName("Name")
    private String name;

    /**
     * Display text, such as the NAV as sent; callers parse it if they need a number.
     */
    @SerializedName("LastPrice")
    private String lastPrice;

    @SerializedName("Change")
    private String change;

    @SerializedName("ChangePercent")
    private String changePercent;

    @SerializedName("AsOfDate")
    private String asOfDate;

    @SerializedName("Low52Week")
    private String low52Week;

    @SerializedName("High52Week")
    private String high52Week;

    public String getSymbol() {
        return symbol;
    }

    public String getName() {
        return name;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getChange() {
        return change;
    }

    public String getChangePercent() {
        return changePercent;
    }

    public String getAsOfDate() {
        return asOfDate;
    }

    public String getLow52Week() {
        return low52Week;
    }

    public String getHigh52Week() {
        return high52Week;
    }
}
