/*
 * Quote model that extends BaseQuote with exchange, chart image and as-of date fields read from
 * JSON. It adds aliases: getCompanyName and getPrice delegate to BaseQuote's name and last price,
 * and getMarket and getAsOf return exchange and asOfDate.
 */
package com.fenratia.mobile.research.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.quote.model.BaseQuote;

public class MarketChartInfo extends BaseQuote {

	@SerializedName("Exchange")
	private String exchange;
	@SerializedName("ChartImage")
	private String chartImage;
	@SerializedName("AsOfDate")
	private String asOfDate;

	public String getAsOfDate() {
		return asOfDate;
	}
	public String getChartImage() {
		return chartImage;
	}
	public String getExchange() {
		return exchange;
	}

	public String getCompanyName() {
		return getName();
	}

	public String getMarket() {
		return exchange;
	}

	public String getPrice() {
		return getLastPrice();
	}

	public String getAsOf() {
		return asOfDate;
	}
}
