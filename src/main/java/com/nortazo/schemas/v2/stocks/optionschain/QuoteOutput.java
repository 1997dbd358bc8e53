/*
 * Bean for a quote on the chain's symbol: name, exchange, last price, change, volume and volume
 * pace, with error text and a status code and message, all kept as strings except the FSI object.
 */
package com.nortazo.schemas.v2.stocks.optionschain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class QuoteOutput implements Serializable{

	private String asOfDate;

	private String change;

	private String changePercent;

	private String error;

	private String exchange;

	/**
	 * The field and its type are both named FSI; Java separates them by context, but a rename must
	 * touch the declaration and the accessors getFSI and setFSI.
	 */
	private FSI FSI;

	private String lastPrice;

	private String name;

	/**
	 * Like the other status fields in this package, stored as text and never checked against
	 * error.
	 */
	private String statusCodeTemp;

	private String statusMessageTemp;

	private String symbol;

	/**
	 * Volume and volumePace are strings; compare them only after parsing, since text order ranks
	 * "9" above "10".
	 */
	private String volume;

	private String volumePace;

	public String getAsOfDate() {
		return asOfDate;
	}

	public String getChange() {
		return change;
	}

	public String getChangePercent() {
		return changePercent;
	}

	public String getError() {
		return error;
	}

	public String getExchange() {
		return exchange;
	}

	public FSI getFSI() {
		return FSI;
	}

	public String getLastPrice() {
		return lastPrice;
	}

	public String getName() {
		return name;
	}

	public String getStatusCodeTemp() {
		return statusCodeTemp;
	}

	public String getStatusMessageTemp() {
		return statusMessageTemp;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getVolume() {
		return volume;
	}

	public String getVolumePace() {
		return volumePace;
	}

	public void setAsOfDate(String vAsOfDate) {
		this.asOfDate = vAsOfDate;
	}

	public void setChange(String vChange) {
		this.change = vChange;
	}

	public void setChangePercent(String vChangePercent) {
		this.changePercent = vChangePercent;
	}

	public void setError(String vError) {
		this.error = vError;
	}

	public void setExchange(String vExchange) {
		this.exchange = vExchange;
	}

	public void setFSI(FSI vFSI) {
		this.FSI = vFSI;
	}

	public void setLastPrice(String vLastPrice) {
		this.lastPrice = vLastPrice;
	}

	public void setName(String vName) {
		this.name = vName;
	}

	public void setStatusCodeTemp(String vStatusCodeTemp) {
		this.statusCodeTemp = vStatusCodeTemp;
	}

	public void setStatusMessageTemp(String vStatusMessageTemp) {
		this.statusMessageTemp = vStatusMessageTemp;
	}

	public void setSymbol(String vSymbol) {
		this.symbol = vSymbol;
	}

	public void setVolume(String vVolume) {
		this.volume = vVolume;
	}

	public void setVolumePace(String vVolumePace) {
		this.volumePace = vVolumePace;
	}

}
