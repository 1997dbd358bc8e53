package com.nortazo.schemas.v2.stocks.optionssummary;

import java.io.Serializable;

/**
 * Holds one put contract's quote. Every value except the expiration date is kept as the text it
 * arrived in. Nothing is parsed, trimmed or range-checked, so "1.5" and "1.50" stay distinct and
 * numeric comparisons must parse first. Any field may be null until its setter runs.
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
     * The getter and setter pass the same Date object, so changing it through either one changes
     * this quote too.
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

    public void setAsOfDate(String asOfDate) {
        this.asOfDate = asOfDate;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setAskSize(String askSize) {
        this.askSize = askSize;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setBidSize(String bidSize) {
        this.bidSize = bidSize;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
    }

    public void setDelta(String delta) {
        this.delta = delta;
    }

    public void setExpirationDate(java.util.Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setGamma(String gamma) {
        this.gamma = gamma;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setHigh52Week(String high52Week) {
        this.high52Week = high52Week;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setLow52Week(String low52Week) {
        this.low52Week = low52Week;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setOpenInterest(String openInterest) {
        this.openInterest = openInterest;
    }

    public void setStrikePrice(String strikePrice) {
        this.strikePrice = strikePrice;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTheoreticalValue(String theoreticalValue) {
        this.theoreticalValue = theoreticalValue;
    }

    public void setTheta(String theta) {
        this.theta = theta;
    }

    public void setVega(String vega) {
        this.vega = vega;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
