package com.nortazo.schemas.v2.etfs.optionssummary;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds one put option's quote as received. Every value except expirationDate is an unparsed
 * string, so numbers keep the source's format and nothing here checks them. No serialVersionUID is
 * declared, so the JVM derives one from the fields. Adding, removing or renaming a field changes
 * it, and older serialized instances will then fail to deserialize.
 */
public class Put implements Serializable {
    /**
     * asOfDate stays a string while expirationDate is a Date. Retyping either one changes the
     * getter signatures that callers depend on.
     */
    private String asOfDate;
    private String ask;
    private String askSize;
    private String bid;
    private String bidSize;
    private String change;
    private String changePercent;
    private String delta;
    /**
     * The getter passes the same mutable Date reference through, so editing the returned Date also
     * changes this object.
     */
    private Date expirationDate;
    private String gamma;
    private String high;
    private String high52Week;
    private String last;
    private String low;
    private String low52Week;
    private String name;
    private String open;
    private String openInterest;
    private String strikePrice;
    private String symbol;
    private String theoreticalValue;
    private String theta;
    private String vega;
    private String volume;

    /**
     * Every field is null until set, and null or empty strings are kept unchanged.
     */
    public String getAsOfDate() {
        return this.asOfDate;
    }

    public String getAsk() {
        return this.ask;
    }

    public String getAskSize() {
        return this.askSize;
    }

    public String getBid() {
        return this.bid;
    }

    public String getBidSize() {
        return this.bidSize;
    }

    public String getChange() {
        return this.change;
    }

    public String getChangePercent() {
        return this.changePercent;
    }

    public String getDelta() {
        return this.delta;
    }

    public Date getExpirationDate() {
        return this.expirationDate;
    }

    public String getGamma() {
        return this.gamma;
    }

    public String getHigh() {
        return this.high;
    }

    public String getHigh52Week() {
        return this.high52Week;
    }

    public String getLast() {
        return this.last;
    }

    public String getLow() {
        return this.low;
    }

    public String getLow52Week() {
        return this.low52Week;
    }

    public String getName() {
        return this.name;
    }

    public String getOpen() {
        return this.open;
    }

    public String getOpenInterest() {
        return this.openInterest;
    }

    public String getStrikePrice() {
        return this.strikePrice;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getTheoreticalValue() {
        return this.theoreticalValue;
    }

    public String getTheta() {
        return this.theta;
    }

    public String getVega() {
        return this.vega;
    }

    public String getVolume() {
        return this.volume;
    }
}
