package com.nortazo.schemas.v2.etfs.optionschain;

import java.io.Serializable;
import java.util.Date;

//Represents the put portion of a put put paired output
public class Put  implements Serializable  {
	
	/**
	 * Prices, counts and the as-of date are all kept as text exactly as set. Nothing here parses
	 * them, so numeric comparison or sorting must convert them first, and an empty string stays
	 * distinct from null.
	 */
	private String asOfDate;
	
	private String ask;
	
	private String bid;
	
	private String change;
	
	/**
	 * Unlike asOfDate, the expiration is a Date. It is stored by reference without copying, so
	 * later changes to it by the caller show through the getter.
	 */
	private Date expirationDate;
	
	private String last;
	
	private String openInterest;
	
	private String strikePrice;
	
	private String volume;
	
	private String WSODIssue; 	

    public Put() {
    }

	/**
	 * @return the asOfDate
	 */
	public String getAsOfDate() {
		return asOfDate;
	}

	/**
	 * @param asOfDate
	 * 		the asOfDate to set
	 */
	public void setAsOfDate(String asOfDate) {
		this.asOfDate = asOfDate;
	}

	/**
	 * @return the ask
	 */
	public String getAsk() {
		return ask;
	}

	/**
	 * @param ask
	 * 		the ask to set
	 */
	public void setAsk(String ask) {
		this.ask = ask;
	}

	/**
	 * @return the bid
	 */
	public String getBid() {
		return bid;
	}

	/**
	 * @param bid
	 * 		the bid to set
	 */
	public void setBid(String bid) {
		this.bid = bid;
	}

	/**
	 * @return the change
	 */
	public String getChange() {
		return change;
	}

	/**
	 * @param change
	 * 		the change to set
	 */
	public void setChange(String change) {
		this.change = change;
	}

	/**
	 * @return the expirationDate
	 */
	public Date getExpirationDate() {
		return expirationDate;
	}

	/**
	 * @param expirationDate
	 * 		the expirationDate to set
	 */
	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	/**
	 * @return the last
	 */
	public String getLast() {
		return last;
	}

	/**
	 * @param last
	 * 		the last to set
	 */
	public void setLast(String last) {
		this.last = last;
	}

	/**
	 * @return the openInterest
	 */
	public String getOpenInterest() {
		return openInterest;
	}

	/**
	 * @param openInterest
	 * 		the openInterest to set
	 */
	public void setOpenInterest(String openInterest) {
		this.openInterest = openInterest;
	}

	/**
	 * @return the strikePrice
	 */
	public String getStrikePrice() {
		return strikePrice;
	}

	/**
	 * @param strikePrice
	 * 		the strikePrice to set
	 */
	public void setStrikePrice(String strikePrice) {
		this.strikePrice = strikePrice;
	}

	/**
	 * @return the volume
	 */
	public String getVolume() {
		return volume;
	}

	/**
	 * @param volume
	 * 		the volume to set
	 */
	public void setVolume(String volume) {
		this.volume = volume;
	}

	/**
	 * @return the WSODIssue
	 */
	public String getWSODIssue() {
		return WSODIssue;
	}

	/**
	 * @param WSODIssue
	 * 		the WSODIssue to set
	 */
	public void setWSODIssue(String WSODIssue) {
		this.WSODIssue = WSODIssue;
	}
	
}
