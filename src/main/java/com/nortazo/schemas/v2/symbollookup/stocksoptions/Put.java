package com.nortazo.schemas.v2.symbollookup.stocksoptions;

/**
 * Plain holder for one put in an options chain. Every field starts null, and the setters store
 * what they are given with no parsing, trimming or range check, so blank or malformed text reaches
 * callers unchanged.
 */
public class Put implements java.io.Serializable {
    /**
     * Prices, sizes and the greeks are kept as text. A caller doing arithmetic must parse them
     * itself and decide how to treat null or empty values.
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
     * The as-of time stays text, unlike expirationDate, so the two cannot be compared without
     * parsing this one first.
     */
    private java.lang.String asOfDate;
    private java.lang.String ask;
    private java.lang.String name;
    private java.lang.String bidSize;
    private java.lang.String volume;
    private java.lang.String strikePrice;
    private java.lang.String gamma;
    /**
     * Stored separately from change; nothing here derives one from the other or checks that they
     * agree.
     */
    private java.lang.String changePercent;
    private java.lang.String symbol;
    private java.lang.String askSize;
    private java.lang.String open;
    private java.lang.String change;
    private java.lang.String low52Week;
    private java.lang.String theta;
    /**
     * The only typed field. The setter keeps the given Date reference and the getter returns that
     * same object, so changing it outside also changes this put.
     */
    private java.util.Date expirationDate;
    private java.lang.String low;

    public java.lang.String getVega() {
        return this.vega;
    }

    public void setVega(java.lang.String vega) {
        this.vega =  vega;
    }

    public java.lang.String getHigh() {
        return this.high;
    }

    public void setHigh(java.lang.String high) {
        this.high =  high;
    }

    public java.lang.String getHigh52Week() {
        return this.high52Week;
    }

    public void setHigh52Week(java.lang.String high52Week) {
        this.high52Week =  high52Week;
    }

    public java.lang.String getLast() {
        return this.last;
    }

    public void setLast(java.lang.String last) {
        this.last =  last;
    }

    public java.lang.String getDelta() {
        return this.delta;
    }

    public void setDelta(java.lang.String delta) {
        this.delta =  delta;
    }

    public java.lang.String getTheoreticalValue() {
        return this.theoreticalValue;
    }

    public void setTheoreticalValue(java.lang.String theoreticalValue) {
        this.theoreticalValue =  theoreticalValue;
    }

    public java.lang.String getBid() {
        return this.bid;
    }

    public void setBid(java.lang.String bid) {
        this.bid =  bid;
    }

    public java.lang.String getOpenInterest() {
        return this.openInterest;
    }

    public void setOpenInterest(java.lang.String openInterest) {
        this.openInterest =  openInterest;
    }

    public java.lang.String getAsOfDate() {
        return this.asOfDate;
    }

    public void setAsOfDate(java.lang.String asOfDate) {
        this.asOfDate =  asOfDate;
    }

    public java.lang.String getAsk() {
        return this.ask;
    }

    public void setAsk(java.lang.String ask) {
        this.ask =  ask;
    }

    public java.lang.String getName() {
        return this.name;
    }

    public void setName(java.lang.String name) {
        this.name =  name;
    }

    public java.lang.String getBidSize() {
        return this.bidSize;
    }

    public void setBidSize(java.lang.String bidSize) {
        this.bidSize =  bidSize;
    }

    public java.lang.String getVolume() {
        return this.volume;
    }

    public void setVolume(java.lang.String volume) {
        this.volume =  volume;
    }

    public java.lang.String getStrikePrice() {
        return this.strikePrice;
    }

    public void setStrikePrice(java.lang.String strikePrice) {
        this.strikePrice =  strikePrice;
    }

    public java.lang.String getGamma() {
        return this.gamma;
    }

    public void setGamma(java.lang.String gamma) {
        this.gamma =  gamma;
    }

    public java.lang.String getChangePercent() {
        return this.changePercent;
    }

    public void setChangePercent(java.lang.String changePercent) {
        this.changePercent =  changePercent;
    }

    public java.lang.String getSymbol() {
        return this.symbol;
    }

    public void setSymbol(java.lang.String symbol) {
        this.symbol =  symbol;
    }

    public java.lang.String getAskSize() {
        return this.askSize;
    }

    public void setAskSize(java.lang.String askSize) {
        this.askSize =  askSize;
    }

    public java.lang.String getOpen() {
        return this.open;
    }

    public void setOpen(java.lang.String open) {
        this.open =  open;
    }

    public java.lang.String getChange() {
        return this.change;
    }

    public void setChange(java.lang.String change) {
        this.change =  change;
    }

    public java.lang.String getLow52Week() {
        return this.low52Week;
    }

    public void setLow52Week(java.lang.String low52Week) {
        this.low52Week =  low52Week;
    }

    public java.lang.String getTheta() {
        return this.theta;
    }

    public void setTheta(java.lang.String theta) {
        this.theta =  theta;
    }

    public java.util.Date getExpirationDate() {
        return this.expirationDate;
    }

    public void setExpirationDate(java.util.Date expirationDate) {
        this.expirationDate =  expirationDate;
    }

    public java.lang.String getLow() {
        return this.low;
    }

    public void setLow(java.lang.String low) {
        this.low =  low;
    }

}
