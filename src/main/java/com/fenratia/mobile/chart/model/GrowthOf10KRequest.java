/*
 * Collects growth-chart parameters and turns them into a query map for the chart service; which
 * keys appear depends on which constructor filled the fields.
 */
package com.fenratia.mobile.chart.model;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class GrowthOf10KRequest {
	private final static String VALUE_LIGHT = "light";
	private final static String VALUE_DARK = "dark";
	private final static String KEY_SYMBOL = "symbol";
	private final static String KEY_SCALE_FACTOR = "scaleFactor";
	private final static String KEY_WIDTH = "width";
	private final static String KEY_HEIGHT = "height";
	private final static String KEY_SKIN = "skin";

	String symbol;
	/**
	 * The empty-string defaults mean "not set": toQueryMap leaves out any of these three that is
	 * still empty or null.
	 */
	String scaleFactor = "";
	String width = "";
	String height = "";
	boolean lightSkin = true;

	/**
	 * Leaves lightSkin at true, so a request built here always asks for the light skin.
	 */
	public GrowthOf10KRequest(String symbol, String scaleFactor, String width, String height) {
		this.symbol = symbol;
		this.scaleFactor = scaleFactor;
		this.width = width;
		this.height = height;
	}

	public GrowthOf10KRequest(String symbol, String scaleFactor, boolean lightSkin) {
		this.symbol = symbol;
		this.scaleFactor = scaleFactor;
		this.lightSkin = lightSkin;
	}

	public GrowthOf10KRequest(String symbol, String scaleFactor) {
		this.symbol = symbol;
		this.scaleFactor = scaleFactor;
	}


	/**
	 * Example: new GrowthOf10KRequest("X", "2") gives symbol=X, scaleFactor=2 and skin=light, with
	 * no width or height keys because both stay empty; StringUtils.isNotEmpty treats null the same
	 * as empty.
	 */
	public Map<String, String> toQueryMap () {
		Map<String, String> queryMap = new HashMap<String, String>();

		queryMap.put(KEY_SYMBOL, this.symbol);

		if (StringUtils.isNotEmpty(scaleFactor)) {
			queryMap.put(KEY_SCALE_FACTOR, scaleFactor);
		}

		if (StringUtils.isNotEmpty(width)) {
			queryMap.put(KEY_WIDTH, width);
		}

		if (StringUtils.isNotEmpty(height)) {
			queryMap.put(KEY_HEIGHT, height);
		}

		if (lightSkin) {
			queryMap.put(KEY_SKIN, VALUE_LIGHT);
		} else {
			queryMap.put(KEY_SKIN, VALUE_DARK);
		}

		return queryMap;
	}
}
