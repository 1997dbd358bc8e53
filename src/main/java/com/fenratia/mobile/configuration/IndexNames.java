/*
 * Display names of market indexes, held as compile-time string constants in an annotation type
 * with source retention, so any use of it as an annotation is dropped at compile time while the
 * constants are inlined wherever they are read.
 */
package com.fenratia.mobile.configuration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IndexNames {
	String SP500 = "S&P 500 Index";
	String DOW_INDUSTRIAL = "DOW Industrial";
	String NYSE_COMPOSITE = "NYSE Composite";
	String NASDAQ_COMPOSITE = "Nasdaq Composite";
	String NYSE_MKT_COMPOSITE = "NYSE MKT Composite";
	String RUSSELL_2000 = "Russell 2000";
	String DOW_TOTAL_MARKET = "Dow Jones Total Stock Market";
	String SP400_MIDCAP = "S&P 400 MidCap";
	String SP600_SMALLCAP = "S&P 600 SmallCap";
	String NASDAQ_100 = "Nasdaq 100";
	String NYSE_FINANCIALS = "NYSE Financials";
	String CBOE_VOLATILITY = "CBOE Market Volatility";
	String DOW_UTILITIES = "Dow Jones Utilities";
	String DOW_TRANSPORTATION = "Dow Jones Transportation";
}
