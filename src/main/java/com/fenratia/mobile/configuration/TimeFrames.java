/*
 * Time range labels; ChartSettings.setTimeFrame switches on these exact strings, so a label added
 * here needs a matching case there or it throws.
 */
package com.fenratia.mobile.configuration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TimeFrames {
	String ONE_YEAR = "1-Year";
	String ONE_DAY = "1-Day";
	String FIVE_DAY = "5-Day";
	String ONE_MONTH = "1-Month";
	String THREE_MONTH = "3-Month";
	String SIX_MONTH = "6-Month";
	String THREE_YEAR = "3-Year";
	String FIVE_YEAR = "5-Year";
	String TEN_YEAR = "10-Year";
	String MAX = "Max";
}
