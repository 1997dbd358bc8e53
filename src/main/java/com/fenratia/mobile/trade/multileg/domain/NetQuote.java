package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Quote summary read by Gson; each field's JSON key comes from its SerializedName annotation, not
 * from the field or accessor name.
 */
public class NetQuote implements Serializable {
	
	/**
	 * Keep this value unchanged while the field set stays compatible, or Java deserialization of
	 * stored instances fails with InvalidClassException.
	 */
	private static final long serialVersionUID = 4886242602666286279L;
	 
	/**
	 * The JSON key is "isVisible"; renaming the field leaves the wire format unchanged only while
	 * this annotation keeps that key.
	 */
	@SerializedName("isVisible")
	private boolean isNQVisible;
	
	/**
	 * Kept as the text received; nothing in this class parses bid or ask as numbers.
	 */
	@SerializedName("bid")
	private String bid;
	
	@SerializedName("ask")
	private String ask;
	
	@SerializedName("isBidMarketable")
	private boolean isBidMarketable;
	
	@SerializedName("isAskMarketable")
	private boolean isAskMarketable;
	
	@SerializedName("marketableType")
	private String marketableType;
	
	/**
	 * Absent from the JSON, this stays 0.
	 */
	@SerializedName("marketableTypeColor")
	private int marketableTypeColor;
	
	@SerializedName("hint")
	private String hint;
	
	@SerializedName("reviewHint")
	private String reviewHint;
	
	/**
	 * @return the isNQVisible
	 */
	public boolean isNQVisible() {
		return isNQVisible;
	}

	/**
	 * @param isNQVisible the isNQVisible to set
	 */
	public void setNQVisible(boolean isNQVisible) {
		this.isNQVisible = isNQVisible;
	}

	/**
	 * @return the bid
	 */
	public String getBid() {
		return bid;
	}

	/**
	 * @param bid the bid to set
	 */
	public void setBid(String bid) {
		this.bid = bid;
	}

	/**
	 * @return the ask
	 */
	public String getAsk() {
		return ask;
	}

	/**
	 * @param ask the ask to set
	 */
	public void setAsk(String ask) {
		this.ask = ask;
	}

	/**
	 * @return the isBidMarketable
	 */
	public boolean isBidMarketable() {
		return isBidMarketable;
	}

	/**
	 * @param isBidMarketable the isBidMarketable to set
	 */
	public void setIsBidMarketable(boolean isBidMarketable) {
		this.isBidMarketable = isBidMarketable;
	}

	/**
	 * @return the isAskMarketable
	 */
	public boolean isAskMarketable() {
		return isAskMarketable;
	}

	/**
	 * @param isAskMarketable the isAskMarketable to set
	 */
	public void setIsAskMarketable(boolean isAskMarketable) {
		this.isAskMarketable = isAskMarketable;
	}

	/**
	 * @return the marketableType
	 */
	public String getMarketableType() {
		return marketableType;
	}

	/**
	 * @param marketableType the marketableType to set
	 */
	public void setMarketableType(String marketableType) {
		this.marketableType = marketableType;
	}

	/**
	 * @return the marketableTypeColor
	 */
	public int getMarketableTypeColor() {
		return marketableTypeColor;
	}

	/**
	 * @param marketableTypeColor the marketableTypeColor to set
	 */
	public void setMarketableTypeColor(int marketableTypeColor) {
		this.marketableTypeColor = marketableTypeColor;
	}

	/**
	 * @return the hint
	 */
	public String getHint() {
		return hint;
	}

	/**
	 * @param hint the hint to set
	 */
	public void setHint(String hint) {
		this.hint = hint;
	}

	/**
	 * @return the reviewHint
	 */
	public String getReviewHint() {
		return reviewHint;
	}

	/**
	 * @param reviewHint the reviewHint to set
	 */
	public void setReviewHint(String reviewHint) {
		this.reviewHint = reviewHint;
	}
}
