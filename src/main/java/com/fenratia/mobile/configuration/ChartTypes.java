/*
 * Display labels for chart styles; ChartSettings compares chartType against the two percent-change
 * labels to decide whether the chart is normalized.
 */
package com.fenratia.mobile.configuration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChartTypes {
	String MOUNTAIN = "Mountain Chart";
	String LINE = "Line Chart";
	String CANDLESTICK = "Candlestick Chart";
	String OHLC = "OHLC Chart";
	String BAR = "Bar Chart";
	String PERCENT_CHANGE_LINE = "% Change Line Chart";
	String PERCENT_CHANGE_FILL = "% Change Fill Chart";
}
