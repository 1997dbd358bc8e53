/*
 * Extends SecurityQuote with a day change and change percent, both kept as strings, and derives
 * display text and a direction sign from them. getChangeSign reads changePercent before dayChange.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.format.FormatUtils;

import java.math.BigDecimal;

/**
 * Quote with change details
 * 
 */
public class QuoteChange2 extends SecurityQuote {
	@SerializedName("changePercent")
	private String changePercent;
	@SerializedName("dayChange")
	private String dayChange;
	
	/**
	 * Gets the change percent
	 * @return
	 */
	public String getChangePercent() {
		return this.changePercent;
	}

	/**
	 * Sets the change percent
	 * @param changePercent
	 */
	void setChangePercent(final String changePercent) {		
		this.changePercent = changePercent;
	}
	
	public String getFormattedChange() {
		return FormatUtils.formatSignedStringWithPercent(dayChange, changePercent);
	}
	
	public int getChangeSign(){
		
		// compareTo gives -1, 0 or 1, so "-0.50" yields -1. Any non-numeric string makes the
		// BigDecimal constructor throw NumberFormatException.
		if (changePercent != null) return new BigDecimal(changePercent).compareTo(BigDecimal.ZERO);
		else if (dayChange != null) return new BigDecimal(dayChange).compareTo(BigDecimal.ZERO);
		else return 0;
	}

	public String getDayChangeFormatted() {
		// Returns null rather than formatted text when dayChange is unset.
		return this.dayChange != null ? FormatUtils.formatSignedDecimal(new BigDecimal(dayChange)) : null;
	}
}
