/*
 * Carries the market figures for one security as Gson reads them from the named JSON keys: ask and
 * bid price, size, date and time, the day's high, low and volume, the last trade's date, time,
 * price and tick code, net change and description. Dates and times stay as the strings the server
 * sent; nothing here parses them. Only the description has a setter.
 */
package com.fenratia.mobile.marketdata.quote.model;

import com.google.gson.annotations.SerializedName;

public class SecurityDetails {
    /**
     * A key absent from the JSON leaves its primitive field at 0, so a missing price reads the
     * same as a price of zero.
     */
    @SerializedName("AskPrice")
    private double askPrice;
    @SerializedName("AskSize")
    private double askSize;
    @SerializedName("AskDate")
    private String askDate;
    @SerializedName("AskTime")
    private String askTime;
    @SerializedName("BidPrice")
    private double bidPrice;
    @SerializedName("BidSize")
    private double bidSize;
    @SerializedName("BidDate")
    private String bidDate;
    @SerializedName("BidTime")
    private String bidTime;
    @SerializedName("DailyHighPrice")
    private double dailyHighPrice;
    @SerializedName("DailyLowPrice")
    private double dailyLowPrice;
    /**
     * Volume is the one integral figure; a JSON value with a fraction does not fit a long and Gson
     * rejects the parse.
     */
    @SerializedName("DailyVolume")
    private long dailyVolume;
    @SerializedName("LastTradeDate")
    private String lastTradeDate;
    @SerializedName("LastTradeTime")
    private String lastTradeTime;
    @SerializedName("LastTradePrice")
    private double lastTradePrice;
    @SerializedName("LastTradeTickCd")
    private String lastTradeTickCd;
    @SerializedName("NetChange")
    private double netChange;
    @SerializedName("Description")
    private String description;

    public double getAskPrice() {
        return askPrice;
    }

    public double getAskSize() {
        return askSize;
    }

    public String getAskDate() {
        return askDate;
    }

    public String getAskTime() {
        return askTime;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    public double getBidSize() {
        return bidSize;
    }

    public String getBidDate() {
        return bidDate;
    }

    public String getBidTime() {
        return bidTime;
    }

    public double getDailyHighPrice() {
        return dailyHighPrice;
    }

    public double getDailyLowPrice() {
        return dailyLowPrice;
    }

    public long getDailyVolume() {
        return dailyVolume;
    }

    public String getLastTradeDate() {
        return lastTradeDate;
    }

    public String getLastTradeTime() {
        return lastTradeTime;
    }

    public double getLastTradePrice() {
        return lastTradePrice;
    }

    public String getLastTradeTickCd() {
        return lastTradeTickCd;
    }

    public double getNetChange() {
        return netChange;
    }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }
}
