/*
 * Holds a quote for one leg as Gson reads it from JSON: price, day change, volume, ranges, bid and
 * ask with sizes, option contract terms and Greeks. Many values come in pairs, a display string
 * and a raw BigDecimal, such as last and lastRaw, and the two are stored independently with no
 * conversion between them. Every field except the two marketable flags has only a getter, so once
 * Gson fills the object, code can change only isBidMarketable and isAskMarketable.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class LegQuote implements Serializable {
    private static final long serialVersionUID = 780520210572010483L;

    /**
     * Read through canNaviateToQuote(); false when the key is absent.
     */
    @SuppressWarnings("unused")
    @SerializedName("canNavigateToQuote")
    private boolean canNavigateToQuote;

    /**
     * last and lastRaw are filled separately from the JSON, so nothing here keeps the string and
     * the number in agreement.
     */
    @SuppressWarnings("unused")
    @SerializedName("last")
    private String last;

    /**
     * Raw values are BigDecimal to keep exact decimals; each is null when its key is missing, so
     * arithmetic on them needs a null check.
     */
    @SuppressWarnings("unused")
    @SerializedName("lastRaw")
    private BigDecimal lastRaw;

    @SuppressWarnings("unused")
    @SerializedName("dayChange")
    private String dayChange;

    @SuppressWarnings("unused")
    @SerializedName("dayChangeRaw")
    private BigDecimal dayChangeRaw;

    @SuppressWarnings("unused")
    @SerializedName("dayChangePercentRaw")
    private BigDecimal dayChangePercentRaw;

    /**
     * A primitive int taken as delivered; 0 results when the key is absent.
     */
    @SuppressWarnings("unused")
    @SerializedName("dayChangeColor")
    private int dayChangeColor;

    @SuppressWarnings("unused")
    @SerializedName("volumeRaw")
    private BigDecimal volumeRaw;

    @SuppressWarnings("unused")
    @SerializedName("dayHighRaw")
    private BigDecimal dayHighRaw;

    @SuppressWarnings("unused")
    @SerializedName("dayLowRaw")
    private BigDecimal dayLowRaw;

    @SuppressWarnings("unused")
    @SerializedName("high52wkRaw")
    private BigDecimal high52wkRaw;

    @SuppressWarnings("unused")
    @SerializedName("low52wkRaw")
    private BigDecimal low52wkRaw;

    @SuppressWarnings("unused")
    @SerializedName("bid")
    private String bid;

    @SuppressWarnings("unused")
    @SerializedName("bidRaw")
    private BigDecimal bidRaw;

    @SuppressWarnings("unused")
    @SerializedName("bidSizeRaw")
    private BigDecimal bidSizeRaw;

    /**
     * Unlike the other fields, the two marketable flags also have setters, so code can override
     * what the JSON said after deserialization.
     */
    @SuppressWarnings("unused")
    @SerializedName("isBidMarketable")
    private boolean isBidMarketable;

    @SuppressWarnings("unused")
    @SerializedName("ask")
    private String ask;

    @SuppressWarnings("unused")
    @SerializedName("askRaw")
    private BigDecimal askRaw;

    @SuppressWarnings("unused")
    @SerializedName("askSizeRaw")
    private BigDecimal askSizeRaw;

    @SuppressWarnings("unused")
    @SerializedName("isAskMarketable")
    private boolean isAskMarketable;

    @SuppressWarnings("unused")
    @SerializedName("strikeRaw")
    private BigDecimal strikeRaw;

    /**
     * Stored as an unparsed string and not tied to daysToExpiration in this class.
     */
    @SuppressWarnings("unused")
    @SerializedName("expirationDate")
    private String expirationDate;

    /**
     * An int count of days that reads 0 both when the key is missing and when the JSON holds 0.
     */
    @SuppressWarnings("unused")
    @SerializedName("daysToExpiration")
    private int daysToExpiration;

    @SuppressWarnings("unused")
    @SerializedName("openInterestRaw")
    private BigDecimal openInterestRaw;

    @SuppressWarnings("unused")
    @SerializedName("openRaw")
    private BigDecimal openRaw;

    @SuppressWarnings("unused")
    @SerializedName("contractHighRaw")
    private BigDecimal contractHighRaw;

    @SuppressWarnings("unused")
    @SerializedName("contractLowRaw")
    private BigDecimal contractLowRaw;

    /**
     * theoreticalValue, exerciseStyle and settlementType are strings only, with no raw
     * counterpart.
     */
    @SuppressWarnings("unused")
    @SerializedName("theoreticalValue")
    private String theoreticalValue;

    @SuppressWarnings("unused")
    @SerializedName("exerciseStyle")
    private String exerciseStyle;

    @SuppressWarnings("unused")
    @SerializedName("settlementType")
    private String settlementType;

    /**
     * multiplier and contractSize are primitive ints that read 0 when absent, so using either as a
     * factor without a check gives zero, e.g. a price of 2.50 times a missing multiplier gives 0.
     */
    @SuppressWarnings("unused")
    @SerializedName("multiplier")
    private int multiplier;

    @SuppressWarnings("unused")
    @SerializedName("cashInLieu")
    private BigDecimal cashInLieu;

    @SuppressWarnings("unused")
    @SerializedName("contractSize")
    private int contractSize;

    /**
     * The four Greeks are stored only as raw BigDecimal values, with no display strings beside
     * them.
     */
    @SuppressWarnings("unused")
    @SerializedName("deltaRaw")
    private BigDecimal deltaRaw;

    @SuppressWarnings("unused")
    @SerializedName("gammaRaw")
    private BigDecimal gammaRaw;

    @SuppressWarnings("unused")
    @SerializedName("thetaRaw")
    private BigDecimal thetaRaw;

    @SuppressWarnings("unused")
    @SerializedName("vegaRaw")
    private BigDecimal vegaRaw;

    /**
     * Gson can call this no-argument constructor; until fields are filled, references are null and
     * numbers and flags are 0 or false.
     */
    public LegQuote() {
    }

    public boolean canNaviateToQuote() {
        return this.canNavigateToQuote;
    }

    public String getLast() {
        return this.last;
    }

    public BigDecimal getLastRaw() {
        return this.lastRaw;
    }

    public String getDayChange() {
        return this.dayChange;
    }

    public BigDecimal getDayChangeRaw() {
        return this.dayChangeRaw;
    }

    public BigDecimal getDayChangePercentRaw() {
        return this.dayChangePercentRaw;
    }

    public int getDayChangeColor() {
        return this.dayChangeColor;
    }

    public BigDecimal getVolumeRaw() {
        return this.volumeRaw;
    }

    public BigDecimal getDayHighRaw() {
        return this.dayHighRaw;
    }

    public BigDecimal getDayLowRaw() {
        return this.dayLowRaw;
    }

    public BigDecimal getHigh52wkRaw() {
        return this.high52wkRaw;
    }

    public BigDecimal getLow52wkRaw() {
        return this.low52wkRaw;
    }

    public String getBid() {
        return this.bid;
    }

    public BigDecimal getBidRaw() {
        return this.bidRaw;
    }

    public BigDecimal getBidSizeRaw() {
        return this.bidSizeRaw;
    }

    public String getAsk() {
        return this.ask;
    }

    public BigDecimal getAskRaw() {
        return this.askRaw;
    }

    public BigDecimal getAskSizeRaw() {
        return this.askSizeRaw;
    }

    public BigDecimal getStrikeRaw() {
        return this.strikeRaw;
    }

    public String getExpirationDate() {
        return this.expirationDate;
    }

    public int getDaysToExpiration() {
        return this.daysToExpiration;
    }

    public BigDecimal getOpenInterestRaw() {
        return this.openInterestRaw;
    }

    public BigDecimal getOpenRaw() {
        return this.openRaw;
    }

    public BigDecimal getContractHighRaw() {
        return this.contractHighRaw;
    }

    public BigDecimal getContractLowRaw() {
        return this.contractLowRaw;
    }

    public String getTheoreticalValue() {
        return this.theoreticalValue;
    }

    public String getExerciseStyle() {
        return this.exerciseStyle;
    }

    public String getSettlementType() {
        return this.settlementType;
    }

    public int getMultiplier() {
        return this.multiplier;
    }

    public BigDecimal getCashInLieu() {
        return this.cashInLieu;
    }

    public int getContractSize() {
        return this.contractSize;
    }

    public BigDecimal getDeltaRaw() {
        return this.deltaRaw;
    }

    public BigDecimal getGammaRaw() {
        return this.gammaRaw;
    }

    public BigDecimal getThetaRaw() {
        return this.thetaRaw;
    }

    public BigDecimal getVegaRaw() {
        return this.vegaRaw;
    }

    /**
     * The getter and setter touch only this flag; isAskMarketable below works the same way for the
     * ask side.
     */
    public boolean isBidMarketable() {
        return this.isBidMarketable;
    }

    public void setIsBidMarketable(boolean isBidMarketable) {
        this.isBidMarketable = isBidMarketable;
    }

    public boolean isAskMarketable() {
        return this.isAskMarketable;
    }

    public void setIsAskMarketable(boolean isAskMarketable) {
        this.isAskMarketable = isAskMarketable;
    }
}
