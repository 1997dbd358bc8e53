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
	 * Unlike asOfDate, the expiration is a Date. The getter returns the stored Date itself, not a
	 * copy.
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
	 * @return the ask
	 */
	public String getAsk() {
		return ask;
	}

	/**
	 * @return the bid
	 */
	public String getBid() {
		return bid;
	}

	/**
	 * @return the change
	 */
	public String getChange() {
		return change;
	}

	/**
	 * @return the expirationDate
	 */
	public Date getExpirationDate() {
		return expirationDate;
	}

	/**
	 * @return the last
	 */
	public String getLast() {
		return last;
	}

	/**
	 * @return the openInterest
	 */
	public String getOpenInterest() {
		return openInterest;
	}

	/**
	 * @return the strikePrice
	 */
	public String getStrikePrice() {
		return strikePrice;
	}

	/**
	 * @return the volume
	 */
	public String getVolume() {
		return volume;
	}

	/**
	 * @return the WSODIssue
	 */
	public String getWSODIssue() {
		return WSODIssue;
	}

}
