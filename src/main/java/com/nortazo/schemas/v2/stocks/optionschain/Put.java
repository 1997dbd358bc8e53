package com.nortazo.schemas.v2.stocks.optionschain;

import java.io.Serializable;
import java.util.Date;

/**
 * One put option row. Only expirationDate is a Date; strike, bid, ask, last, change, volume and
 * open interest stay unparsed strings. The getter for WSODIssue keeps the field's
 * capitalisation.
 */
@SuppressWarnings("serial")
public class Put implements Serializable {

	private String WSODIssue;

	private String asOfDate;

	private String ask;

	private String bid;

	private String change;

	private Date expirationDate;

	private String last;

	private String openInterest;

	private String strikePrice;

	private String volume;

	public String getAsk() {
		return ask;
	}

	public String getBid() {
		return bid;
	}

	public String getChange() {
		return change;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public String getLast() {
		return last;
	}

	public String getOpenInterest() {
		return openInterest;
	}

	public String getStrikePrice() {
		return strikePrice;
	}

	public String getVolume() {
		return volume;
	}

	public String getWSODIssue() {
		return WSODIssue;
	}

}
