package com.nortazo.schemas.v2.stocks.optionschain;

import java.io.Serializable;
import java.util.Date;

/**
 * One put option row. Only expirationDate is a Date; strike, bid, ask, last, change, volume and
 * open interest stay unparsed strings. The getter and setter for WSODIssue keep the field's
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

	public String getAsOfDate() {
		return asOfDate;
	}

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

	public void setAsOfDate(String vAsOfDate) {
		this.asOfDate = vAsOfDate;
	}

	public void setAsk(String vAsk) {
		this.ask = vAsk;
	}

	public void setBid(String vBid) {
		this.bid = vBid;
	}

	public void setChange(String vChange) {
		this.change = vChange;
	}

	/**
	 * The Date is stored by reference, not copied, so caller mutation affects this object.
	 */
	public void setExpirationDate(Date vExpirationDate) {
		this.expirationDate = vExpirationDate;
	}

	public void setLast(String vLast) {
		this.last = vLast;
	}

	public void setOpenInterest(String vOpenInterest) {
		this.openInterest = vOpenInterest;
	}

	public void setStrikePrice(String vStrikePrice) {
		this.strikePrice = vStrikePrice;
	}

	public void setVolume(String vVolume) {
		this.volume = vVolume;
	}

	public void setWSODIssue(String vWSODIssue) {
		this.WSODIssue = vWSODIssue;
	}

}
