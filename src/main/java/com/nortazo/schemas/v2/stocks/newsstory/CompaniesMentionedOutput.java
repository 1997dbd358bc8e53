/*
 * Plain bean for one mentioned company: name, symbol, exchange, prices and an as-of value, each
 * stored as a String exactly as set, with no parsing or checks.
 */
package com.nortazo.schemas.v2.stocks.newsstory;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CompaniesMentionedOutput implements Serializable{

	/**
	 * Kept as text, unlike the Date-typed timestamps in NewsStoryOutput and Story, so callers must
	 * parse it themselves.
	 */
	private String asOfDate;

	private String change;

	private String changePercent;

	private String chartImage;

	private String exchange;

	/**
	 * The price, change and percent fields are strings too; arithmetic on them needs an explicit
	 * parse, which throws on empty or malformed text.
	 */
	private String lastPrice;

	private String name;

	private String symbol;

	public String getAsOfDate() {
		return asOfDate;
	}

	public String getChange() {
		return change;
	}

	public String getChangePercent() {
		return changePercent;
	}

	public String getChartImage() {
		return chartImage;
	}

	public String getExchange() {
		return exchange;
	}

	public String getLastPrice() {
		return lastPrice;
	}

	public String getName() {
		return name;
	}

	public String getSymbol() {
		return symbol;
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

	public void setChartImage(String vChartImage) {
		this.chartImage = vChartImage;
	}

	public void setExchange(String vExchange) {
		this.exchange = vExchange;
	}

	public void setLastPrice(String vLastPrice) {
		this.lastPrice = vLastPrice;
	}

	public void setName(String vName) {
		this.name = vName;
	}

	public void setSymbol(String vSymbol) {
		this.symbol = vSymbol;
	}

}
