/*
 * Holds one call or put contract within an OptionPair, as Gson maps it from the chain JSON.
 * Prices, strike, interest, volume and the as-of date stay strings exactly as received, so any
 * numeric use must parse them, as OptionPair.getStrikeAsDecimal does for the strike. The two money
 * flags and the change indicator are primitives, so a missing JSON key leaves them false or zero,
 * not null.
 */
package com.fenratia.mobile.options.model;

import com.google.gson.annotations.SerializedName;

public class OptionContract2 {

    @SerializedName("Symbol") private String symbol;
    /**
     * A primitive cannot tell a missing key from a false value, so callers cannot detect absence.
     */
    @SerializedName("InTheMoney") private boolean inTheMoney;
    @SerializedName("NearTheMoney") private boolean nearTheMoney;
    @SerializedName("Bid") private String bid;
    @SerializedName("Ask") private String ask;
    /**
     * OptionPair reads this both for getStrike and, parsed, for getStrikeAsDecimal.
     */
    @SerializedName("Strike") private String strike;
    @SerializedName("OpenInterest") private String openInterest;
    @SerializedName("Volume") private String volume;
    @SerializedName("Last") private String last;
    @SerializedName("Change") private String change;
    /**
     * Kept as the raw int from JSON; no meaning for its values is defined in this class.
     */
    @SerializedName("ChangeIndicator") private int changeIndicator;
    @SerializedName("AsOfDate") private String asOfDate;

    /**
     * Gson can build through this no-argument constructor, so any key missing from the JSON keeps
     * its Java default.
     */
    public OptionContract2() {}

    /**
     * Arguments follow field order, and each value is stored exactly as given, with no checks or
     * trimming.
     */
    public OptionContract2(String symbol, boolean inTheMoney, boolean nearTheMoney, String bid,
                          String ask, String strike, String openInterest, String volume,
                          String last, String change, int changeIndicator, String asOfDate) {
        this.symbol = symbol;
        this.inTheMoney = inTheMoney;
        this.nearTheMoney = nearTheMoney;
        this.bid = bid;
        this.ask = ask;
        this.strike = strike;
        this.openInterest = openInterest;
        this.volume = volume;
        this.last = last;
        this.change = change;
        this.changeIndicator = changeIndicator;
        this.asOfDate = asOfDate;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public boolean isInTheMoney() {
        return inTheMoney;
    }

    public void setInTheMoney(boolean inTheMoney) {
        this.inTheMoney = inTheMoney;
    }

    public boolean isNearTheMoney() {
        return nearTheMoney;
    }

    public void setNearTheMoney(boolean nearTheMoney) {
        this.nearTheMoney = nearTheMoney;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getStrike() {
        return strike;
    }

    public void setStrike(String strike) {
        this.strike = strike;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public int getChangeIndicator() {
        return changeIndicator;
    }

    public void setChangeIndicator(int changeIndicator) {
        this.changeIndicator = changeIndicator;
    }

    public String getOpenInterest() {
        return openInterest;
    }

    public void setOpenInterest(String openInterest) {
        this.openInterest = openInterest;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getAsOfDate() {
        return asOfDate;
    }

    public void setAsOfDate(String asOfDate) {
        this.asOfDate = asOfDate;
    }

}
