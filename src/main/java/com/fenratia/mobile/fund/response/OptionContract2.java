/*
 * Holds one option contract as read from JSON by Gson, with each field filled from the key named
 * in its SerializedName annotation and returned unchanged by a getter. Every value stays as the
 * text the service sent, except the expiration date, which is read as a Date. OptionPair holds one
 * call and one put of this type, and its getCallStrikePrice parses getStrikePrice into a
 * BigDecimal, returning 0 when the call is absent or the parse gives null.
 */
package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * This class holds information about an individual option contract.
 * 
 */
public class OptionContract2 implements Serializable {

    /**
     * The quote time is kept as a String, unlike expirationDate, so no date parsing happens for
     * it.
     */
    @SerializedName("AsOfDate")
    private String asOfDate;
    @SerializedName("Symbol")
    private String symbol;
    @SerializedName("Name")
    private String name;
    @SerializedName("Bid")
    private String bid;
    @SerializedName("Ask")
    private String ask;
    @SerializedName("Last")
    private String last;
    @SerializedName("Open")
    private String open;
    @SerializedName("High")
    private String high;
    @SerializedName("Low")
    private String low;
    @SerializedName("AskSize")
    private String askSize;
    @SerializedName("BidSize")
    private String bidSize;
    /**
     * Strike price stays text here; callers that need a number, such as
     * OptionPair.getCallStrikePrice, parse it themselves.
     */
    @SerializedName("StrikePrice")
    private String strikePrice;
    /**
     * This is the only field Gson turns into a Date while reading the JSON.
     */
    @SerializedName("ExpirationDate")
    private Date expirationDate;
    /**
     * SymbolLookup reads the same WSODIssue key into a field of its own.
     */
    @SerializedName("WSODIssue")
    private String wsodIssue;
    @SerializedName("Change")
    private String change;
    @SerializedName("ChangePercent")
    private String changePercent;
    @SerializedName("Volume")
    private String volume;
    @SerializedName("OpenInterest")
    private String openInterest;
    @SerializedName("High52Week")
    private String high52Week;
    @SerializedName("Low52Week")
    private String low52Week;
    /**
     * The theoretical value and the Greeks below are all strings, so any arithmetic on them needs
     * parsing first.
     */
    @SerializedName("TheoreticalValue")
    private String theoreticalValue;
    @SerializedName("Delta")
    private String delta;
    @SerializedName("Gamma")
    private String gamma;
    @SerializedName("Theta")
    private String theta;
    @SerializedName("Vega")
    private String vega;

    /**
     * With no setters, fields get their values only from deserialization, and a key missing from
     * the JSON leaves its field null.
     */
    public OptionContract2() {
	// Nothing to do.
    }

    public String getAsOfDate() {
	return asOfDate;
    }

    public String getSymbol() {
	return symbol;
    }

    public String getName() {
	return name;
    }

    /**
     * @return the open
     */
    public String getOpen() {
	return open;
    }

    /**
     * @return the low
     */
    public String getLow() {
	return low;
    }

    /**
     * @return the high
     */
    public String getHigh() {
	return high;
    }

    /**
     * @return the 52wk low
     */
    public String getLow52Week() {
	return low52Week;
    }

    public String getHigh52Week() {
	return high52Week;
    }

    /**
     * @return the askSize
     */
    public String getAskSize() {
	return askSize;
    }

    /**
     * @return the bidSize
     */
    public String getBidSize() {
	return bidSize;
    }

    public String getChangePercent() {
	return changePercent;
    }

    /**
     * @return the delta
     */
    public String getDelta() {
	return delta;
    }

    /**
     * @return the gamma
     */
    public String getGamma() {
	return gamma;
    }

    /**
     * @return the theta
     */
    public String getTheta() {
	return theta;
    }

    /**
     * @return the vega
     */
    public String getVega() {
	return vega;
    }

    public String getTheoreticalValue() {
	return theoreticalValue;
    }

    public String getBid() {
	return bid;
    }

    public String getAsk() {
	return ask;
    }

    public String getLast() {
	return last;
    }

    public Date getExpirationDate() {
	return expirationDate;
    }

    public String getStrikePrice() {
	return strikePrice;
    }

    public String getChange() {
	return change;
    }

    public String getVolume() {
	return volume;
    }

    public String getOpenInterest() {
	return openInterest;
    }

    public String getWsodIssue() {
	return wsodIssue;
    }
}
