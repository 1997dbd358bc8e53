/*
 * Serializable quote section: symbol, name, exchange, prices, sizes, volumes and the as-of date
 * are all plain strings, alongside error and status strings. Accessors store and return fields
 * without conversion, so numeric work such as comparing bid to ask needs parsing by the caller,
 * and any field never set is null.
 */
package com.nortazo.schemas.v2.etfs.summary;

import java.io.Serializable;

public class QuoteOutput implements Serializable {

	/**
	 * Unlike the Date fields in the dividend and performance classes, this date is text only, with
	 * no Date counterpart.
	 */
	private String asOfDate;
	/**
	 * Ask, bid and their sizes are four independent strings, each set and read on its own.
	 */
	private String ask;
	private String askSize;
	private String averageVolume10Day;
	private String bid;
	private String bidSize;
	/**
	 * Change and changePercent are stored separately, not derived from lastPrice, so updating one
	 * leaves the others as they were.
	 */
	private String change;
	private String changePercent;
	private String error;
	private String exchange;
	/**
	 * Daily and 52-week highs and lows are kept as given; no ordering between low and high is
	 * enforced when they are set.
	 */
	private String high;
	private String high52Week;
	private String lastPrice;
	private String low;
	private String low52Week;
	private String name;
	private String statusCodeTemp;
	private String statusMessageTemp;
	private String symbol;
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

	public String getAverageVolume10Day() {
		return averageVolume10Day;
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

	public String getError() {
		return error;
	}

	public String getExchange() {
		return exchange;
	}

	public String getHigh() {
		return high;
	}

	public String getHigh52Week() {
		return high52Week;
	}

	public String getLastPrice() {
		return lastPrice;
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

	/**
	 * Stores the string as passed, including null or an empty string; the other setters follow
	 * this same pattern.
	 */
	public void setAsOfDate(String asOfDate) {
		this.asOfDate = asOfDate;
	}

	public void setAsk(String ask) {
		this.ask = ask;
	}

	public void setAskSize(String askSize) {
		this.askSize = askSize;
	}

	public void setAverageVolume10Day(String averageVolume10Day) {
		this.averageVolume10Day = averageVolume10Day;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public void setBidSize(String bidSize) {
		this.bidSize = bidSize;
	}

	public void setChange(String change) {
		this.change = change;
	}

	public void setChangePercent(String changePercent) {
		this.changePercent = changePercent;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public void setHigh52Week(String high52Week) {
		this.high52Week = high52Week;
	}

	public void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public void setLow52Week(String low52Week) {
		this.low52Week = low52Week;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatusCodeTemp(String statusCodeTemp) {
		this.statusCodeTemp = statusCodeTemp;
	}

	public void setStatusMessageTemp(String statusMessageTemp) {
		this.statusMessageTemp = statusMessageTemp;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}
}
