/*
 * Common contract for every chart entry, whether indicator, event, comparison or price series:
 * names for display and grouping, a placement, a default period, a unique key and named float
 * parameters, plus four category labels.
 */
package com.fenratia.mobile.configuration;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public interface ChartConfiguration {

	@SerializedName("MOMENTUM_CATEGORY") static final String MOMENTUM_CATEGORY = "Momentum";
	@SerializedName("FUNDAMENTAL_CATEGORY") static final String FUNDAMENTAL_CATEGORY = "Fundamental";
	@SerializedName("TREND_CATEGORY") static final String TREND_CATEGORY = "Trend";
	@SerializedName("VOLUME_CATEGORY") static final String VOLUME_CATEGORY = "Volume";

	String getName();

	String getDisplayName();

	String getCategory();

	String getPlacement();

	int getDefaultPeriod();

	String getKey();

	LinkedHashMap<String, Float> getParameters();
}
