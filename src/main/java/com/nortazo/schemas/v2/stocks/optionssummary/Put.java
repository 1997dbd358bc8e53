package com.nortazo.schemas.v2.stocks.optionssummary;

import java.io.Serializable;

/**
 * Holds one put contract's quote. Every value except the expiration date is kept as the text it
 * arrived in. Nothing is parsed, trimmed or range-checked, so "1.5" and "1.50" stay distinct and
 * numeric comparisons must parse first. Any field may be null.
 */
public class Put implements Serializable {
    /**
     * asOfDate is text while expirationDate is a Date, so the two can't be compared without
     * parsing this one first.
     */
    private String asOfDate;
    private String ask;
    private String askSize;
    private String bid;
    private String bidSize;
    private String change;
    private String changePercent;
    /**
     * delta, gamma, theta and vega accept any string, including null or empty, like the other
     * values.
     */
    private String delta;
    /**
     * The getter passes the same Date object, so changing it changes this quote too.
     */
    private java.util.Date expirationDate;
    private String gamma;
    private String high;
    private String high52Week;
    private String last;
    private String low;
    private String low52Week;
    private String name;
    private String open;
    /**
     * Counts carried as text; an empty or non-numeric value is stored as is.
     */
    private String openInterest;
    /**
     * Compared as text, "100" sorts before "95", so sorting by strike needs parsing.
     */
    private String strikePrice;
    private String symbol;
    private String theoreticalValue;
    private String theta;
    private String vega;
    private String volume;

    public String getAsOfDate() {
        return asOfDate;
    }

    public String getAsk() {
        return ask;
    }

    public String getAskSize() {
        return askSize;
    }

    public String getBid() {
        return bid;
    }

    public String getBidSize() {
        return bidSize;
    }

    public String getChange() {
        return change;
    }

    public String getChangePercent() {
        return changePercent;
    }

    public String getDelta() {
        return delta;
    }

    public java.util.Date getExpirationDate() {
        return expirationDate;
    }

    public String getGamma() {
        return gamma;
    }

    public String getHigh() {
        return high;
    }

    public String getHigh52Week() {
        return high52Week;
    }

    public String getLast() {
        return last;
    }

    public String getLow() {
        return low;
    }

    public String getLow52Week() {
        return low52Week;
    }

    public String getName() {
        return name;
    }

    public String getOpen() {
        return open;
    }

    public String getOpenInterest() {
        return openInterest;
    }

    public String getStrikePrice() {
        return strikePrice;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTheoreticalValue() {
        return theoreticalValue;
    }

    public String getTheta() {
        return theta;
    }

    public String getVega() {
        return vega;
    }

    public String getVolume() {
        return volume;
    }
}
