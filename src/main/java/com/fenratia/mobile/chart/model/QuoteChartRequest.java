/*
 * Holds quote-chart parameters and builds the query map for the quote-details chart endpoint;
 * duration and scale factor are optional, while symbol and skin are always put in.
 */
package com.fenratia.mobile.chart.model;

import java.util.HashMap;
import java.util.Map;

public class QuoteChartRequest {
	private final static String VALUE_LIGHT = "light";
	private final static String VALUE_DARK = "dark";
	private final static String KEY_SYMBOL = "symbol";
	private final static String KEY_DURATION = "duration";
	private final static String KEY_SCALE_FACTOR = "scaleFactor";
	private final static String KEY_SKIN = "skin";

	String symbol;
	String duration = "";
	boolean lightSkin = true;
	String scaleFactor = "";

	public QuoteChartRequest(String symbol, String duration, String scaleFactor, boolean lightSkin) {
		this.symbol = symbol;
		this.duration = duration;
		this.scaleFactor = scaleFactor;
		this.lightSkin = lightSkin;
	}

	/**
	 * Skin stays light with this constructor.
	 */
	public QuoteChartRequest(String symbol, String duration, String scaleFactor) {
		this.symbol = symbol;
		this.duration = duration;
		this.scaleFactor = scaleFactor;
	}

	public Map<String, String> toQueryMap () {
		Map<String, String> queryMap = new HashMap<String, String>();

		queryMap.put(KEY_SYMBOL, this.symbol);
		
		// A null or empty duration leaves the key out entirely rather than sending it blank.
		if (duration != null && duration.length() > 0) {
			queryMap.put(KEY_DURATION, duration);
		}
		
		if (scaleFactor != null && scaleFactor.length() > 0) {
			queryMap.put(KEY_SCALE_FACTOR, scaleFactor);
		}

		// Example: new QuoteChartRequest("X", "", "", false) yields only symbol=X and skin=dark.
		if (lightSkin) {
			queryMap.put(KEY_SKIN, VALUE_LIGHT);
		} else {
			queryMap.put(KEY_SKIN, VALUE_DARK);
		}

		return queryMap;
	}
}
