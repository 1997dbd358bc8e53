package com.nortazo.schemas.v2.symbollookup.etfsoptions;

import java.util.Date;

/**
 * One put option row. Every quote value, prices and counts alike, is kept as text exactly as set.
 * Nothing here parses or checks it, so callers must convert before comparing or doing arithmetic.
 */
public class Put implements java.io.Serializable {
	/**
	 * asOfDate is text, unlike expirationDate, so the two cannot be compared without parsing.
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
	 * This is the only field not kept as text. All fields start as null.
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

	private String openInterest;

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

	/**
	 * Returns the stored Date itself, not a copy, so changing it through the result also changes
	 * this object.
	 */
	public Date getExpirationDate() {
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
