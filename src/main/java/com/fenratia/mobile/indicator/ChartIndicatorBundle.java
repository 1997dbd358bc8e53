/*
 * Carries indicators, quote series, a QuoteChartBuilder and corporate event markers together as
 * one value. It does no checking and keeps the references it is given, so callers share the lists
 * they pass in.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.series.DataSeries;

import java.util.List;

public class ChartIndicatorBundle
{
	private List<ChartIndicator> indicators;
	private List<DataSeries> quotes;
	private QuoteChartBuilder range;
	private List<CorporateEventMarkers> events;

	
	public List<ChartIndicator> getIndicators() {
		return indicators;
	}
	public void setIndicators(List<ChartIndicator> indicators) {
		this.indicators = indicators;
	}
	public List<DataSeries> getQuotes() {
		return quotes;
	}
	public void setQuotes(List<DataSeries> quotes) {
		this.quotes = quotes;
	}
	public void setRange(QuoteChartBuilder range)
	{
		this.range = range;
	}
	public QuoteChartBuilder getRange() {
		return range;
	}
	public void setEvents(List<CorporateEventMarkers> events) {this.events = events;}
	public List<CorporateEventMarkers> getEvents() {return this.events;}
}
