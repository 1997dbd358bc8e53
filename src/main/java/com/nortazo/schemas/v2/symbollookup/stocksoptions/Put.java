/*
 * Carries one put quote: twenty-three text fields and one Date, each read back unchanged through
 * its own getter. The class has only the implicit no-argument constructor and declares no setters,
 * so nothing in it assigns the fields. No serialVersionUID is declared, so the JVM derives one
 * from the class shape, and any field change stops older serialized puts from being read.
 */
package com.nortazo.schemas.v2.symbollookup.stocksoptions;

/**
 * Plain holder for one put in an options chain. Every field starts null, and each holds
 * what it is given with no parsing, trimming or range check, so blank or malformed text reaches
 * callers unchanged.
 */
public class Put implements java.io.Serializable {
    /**
     * Greeks such as vega, delta, gamma and theta are strings too, so "0.05" and ".05" compare
     * unequal as text and must be parsed before any math.
     */
    private java.lang.String vega;
    private java.lang.String high;
    private java.lang.String high52Week;
    private java.lang.String last;
    private java.lang.String delta;
    private java.lang.String theoreticalValue;
    private java.lang.String bid;
    private java.lang.String openInterest;
    /**
     * asOfDate stays text while expirationDate is a Date, so the caller must parse asOfDate before
     * comparing the quote time with expiry.
     */
    private java.lang.String asOfDate;
    private java.lang.String ask;
    private java.lang.String name;
    /**
     * bidSize and askSize are separate from bid and ask, and nothing ties a size to its price or
     * checks that either one is present.
     */
    private java.lang.String bidSize;
    private java.lang.String volume;
    private java.lang.String strikePrice;
    private java.lang.String gamma;
    private java.lang.String changePercent;
    private java.lang.String symbol;
    private java.lang.String askSize;
    private java.lang.String open;
    private java.lang.String change;
    private java.lang.String low52Week;
    private java.lang.String theta;
    /**
     * The only typed field. The getter returns the stored Date reference itself, so changing it
     * outside also changes this put.
     */
    private java.util.Date expirationDate;
    private java.lang.String low;

    public java.lang.String getVega() {
        return this.vega;
    }

    public java.lang.String getHigh() {
        return this.high;
    }

    public java.lang.String getHigh52Week() {
        return this.high52Week;
    }

    public java.lang.String getLast() {
        return this.last;
    }

    public java.lang.String getDelta() {
        return this.delta;
    }

    public java.lang.String getTheoreticalValue() {
        return this.theoreticalValue;
    }

    public java.lang.String getBid() {
        return this.bid;
    }

    public java.lang.String getOpenInterest() {
        return this.openInterest;
    }

    public java.lang.String getAsOfDate() {
        return this.asOfDate;
    }

    public java.lang.String getAsk() {
        return this.ask;
    }

    public java.lang.String getName() {
        return this.name;
    }

    public java.lang.String getBidSize() {
        return this.bidSize;
    }

    public java.lang.String getVolume() {
        return this.volume;
    }

    public java.lang.String getStrikePrice() {
        return this.strikePrice;
    }

    public java.lang.String getGamma() {
        return this.gamma;
    }

    public java.lang.String getChangePercent() {
        return this.changePercent;
    }

    public java.lang.String getSymbol() {
        return this.symbol;
    }

    public java.lang.String getAskSize() {
        return this.askSize;
    }

    public java.lang.String getOpen() {
        return this.open;
    }

    public java.lang.String getChange() {
        return this.change;
    }

    public java.lang.String getLow52Week() {
        return this.low52Week;
    }

    public java.lang.String getTheta() {
        return this.theta;
    }

    public java.util.Date getExpirationDate() {
        return this.expirationDate;
    }

    /**
     * low and low52Week are independent fields, and nothing here keeps one consistent with the
     * other or with high.
     */
    public java.lang.String getLow() {
        return this.low;
    }

}
