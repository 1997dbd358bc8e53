/*
 * Holds one side of an option quote: bid, ask, strike, WSODIssue, volume, open interest, last and
 * change as strings, plus the expiration as a Date. Four constructors copy the same nine fields
 * from a put or a call in either the stock or the ETF schema. As a result, a put and a call end up
 * as the same type, and they are told apart only by which field of the holding pair stores them.
 */
package com.fenratia.mobile.activity.marketData.transferobject;

import com.nortazo.schemas.v2.stocks.optionschain.Call;
import com.nortazo.schemas.v2.stocks.optionschain.Put;

import java.util.Date;

public class OptionsChainPutOrCall {
	private String bid;
	private String ask;
	/**
	 * Raw text as supplied. OptionsChainPutCallPair reads this from the call side for both its
	 * display strike and its parsed BigDecimal strike.
	 */
	private String strikePrice;
	/**
	 * Stored by reference. OptionsChainPutCallPair returns it as the pair's expiration, and
	 * OptionsChainData keeps the last pair's value.
	 */
	private Date expirationDate;		
	/**
	 * Named exactly as the source getter. setWSODIssue takes wSODIssue, which differs only in
	 * case, so that assignment needs no this.
	 */
	private String WSODIssue;
	private String volume;
	private String openInterest;
	private String last;
	private String change;

	/**
	 * Each constructor dereferences its argument, so if a paired output returns null for a side,
	 * building that side throws NullPointerException.
	 */
	public OptionsChainPutOrCall(Put stockPut)
	{
		this.bid 				= 	stockPut.getBid();
		this.ask 				= 	stockPut.getAsk();
		this.strikePrice 		= 	stockPut.getStrikePrice();
		this.expirationDate		= 	stockPut.getExpirationDate();
		this.WSODIssue 			= 	stockPut.getWSODIssue();
		this.volume 			= 	stockPut.getVolume();
		this.openInterest 		= 	stockPut.getOpenInterest();
		this.last 				= 	stockPut.getLast();
		this.change 			= 	stockPut.getChange();
	}
	
	
	
	/**
	 * ETF put: the same nine fields as the stock put, in the same order.
	 */
	public OptionsChainPutOrCall(com.nortazo.schemas.v2.etfs.optionschain.Put etfPut)
	{
		this.bid 				= 	etfPut.getBid();
		this.ask 				= 	etfPut.getAsk();
		this.strikePrice 		= 	etfPut.getStrikePrice();
		this.expirationDate		= 	etfPut.getExpirationDate();
		this.WSODIssue 			= 	etfPut.getWSODIssue();
		this.volume 			= 	etfPut.getVolume();
		this.openInterest 		= 	etfPut.getOpenInterest();
		this.last 				= 	etfPut.getLast();
		this.change 			= 	etfPut.getChange();	
	}
	
	/**
	 * Stock call: the same nine fields, read from the call getters.
	 */
	public OptionsChainPutOrCall(Call stockCall)
	{

		this.bid 				= 	stockCall.getBid();
		this.ask 				= 	stockCall.getAsk();
		this.strikePrice 		= 	stockCall.getStrikePrice();
		this.expirationDate		= 	stockCall.getExpirationDate();
		this.WSODIssue 			= 	stockCall.getWSODIssue();
		this.volume 			= 	stockCall.getVolume();
		this.openInterest 		= 	stockCall.getOpenInterest();
		this.last 				= 	stockCall.getLast();
		this.change 			= 	stockCall.getChange();	
	}
	
	/**
	 * ETF call: the same nine fields, read from the ETF call getters.
	 */
	public OptionsChainPutOrCall(com.nortazo.schemas.v2.etfs.optionschain.Call etfCall)
	{
		this.bid 				= 	etfCall.getBid();
		this.ask 				= 	etfCall.getAsk();
		this.strikePrice 		= 	etfCall.getStrikePrice();
		this.expirationDate		= 	etfCall.getExpirationDate();
		this.WSODIssue 			= 	etfCall.getWSODIssue();
		this.volume 			= 	etfCall.getVolume();
		this.openInterest 		= 	etfCall.getOpenInterest();
		this.last 				= 	etfCall.getLast();
		this.change 			= 	etfCall.getChange();	
	}
	
	public void setBid(String bid) {
		this.bid = bid;
	}
	public String getBid() {
		return bid;
	}
	public void setAsk(String ask) {
		this.ask = ask;
	}
	public String getAsk() {
		return ask;
	}
	public void setStrikePrice(String strikePrice) {
		this.strikePrice = strikePrice;
	}
	public String getStrikePrice() {
		return strikePrice;
	}
	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}
	public Date getExpirationDate() {
		return expirationDate;
	}
	public void setWSODIssue(String wSODIssue) {
		WSODIssue = wSODIssue;
	}
	public String getWSODIssue() {
		return WSODIssue;
	}
	public void setVolume(String volume) {
		this.volume = volume;
	}
	public String getVolume() {
		return volume;
	}
	public void setOpenInterest(String openInterest) {
		this.openInterest = openInterest;
	}
	public String getOpenInterest() {
		return openInterest;
	}
	public void setLast(String last) {
		this.last = last;
	}
	public String getLast() {
		return last;
	}
	public void setChange(String change) {
		this.change = change;
	}
	public String getChange() {
		return change;
	}
}
