/*
 * Holds a security quote read by Gson and turns its last, bid, ask and volume into display text
 * through FormatUtils. Every setter except setVolume is package-private.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.format.FormatUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class SecurityQuote implements Serializable{

	private static final long serialVersionUID = 2271595326853688625L;
	@SerializedName("description")
	private String description;
	@SerializedName("last")
	private BigDecimal last;
	@SerializedName("bid")
	private BigDecimal bid;
	@SerializedName("ask")
	private BigDecimal ask;
	@SerializedName("volume")
	private BigDecimal volume;
	
	/**
	 * Passed with the volume to FormatUtils.formatAbbreviated as its divisor of one million.
	 */
	private static final long volumeDivisor = 1000000;
	
	public String getDescription() {
		return description;
	}
	
	void setDescription(String description) {
		this.description = description;
	}
	
	public String getLastText() {
		// The last price uses the placeholder money formatter, while bid and ask use the
		// optional-dollar one, each called with true.
		return FormatUtils.formatMoneyNaPlaceholder(last, true);
	}
	
	void setLast(BigDecimal last) {
		this.last = last;
	}
	
	public String getBidText() {
		return FormatUtils.formatMoneyOptionalDollar(bid, true);
	}
	
	void setBid(BigDecimal bid) {
		this.bid = bid;
	}
	
	public String getAskText() {
		return FormatUtils.formatMoneyOptionalDollar(ask, true);
	}
	
	void setAsk(BigDecimal ask) {
		this.ask = ask;
	}
	
	public String getVolumeText() {		
	    // A null volume shows as an empty string, and longValue drops any fraction, so 1234567.9
	    // is formatted as 1234567.
	    return (volume != null) ? FormatUtils.formatAbbreviated(volume.longValue(), volumeDivisor) : "";
	}
	
	public void setVolume(BigDecimal volume) {
		this.volume = volume;
	}


}
