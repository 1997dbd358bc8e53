/*
 * Plots rolling dividend figures that arrive as strings. update parses them into a smoothed blue
 * line and caches it. applyToChart shows the cached line and gives the chart a headline value: the
 * last figure, flagged positive when it is above the first. A null dates array clears the chart.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.RollingDividendChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RollingDividendIndicator extends ChartIndicator {

	private Date[] dates;
	private String[] rawValues;

	private LineData chartData;

	public RollingDividendIndicator(ChartConfiguration settings) 
	{
		super();
		chartType = R.string.chart_rolling_dividend;
		this.settings = settings;
	}

	/**
	 * dates must be non-null and rawValues must hold at least dates.length numbers. The build
	 * loops over dates.length and parses each string with Float.valueOf, which throws
	 * NumberFormatException on text that is not a number.
	 */
	public void update(Date[] dates, String[] rawValues) {
		this.dates = dates;
		this.rawValues = rawValues;
		chartData = buildChartData();
	}

	private int getCount() {
		return dates.length;
	}

	private LineData buildChartData() {
		LineData chartData = new LineData(ChartUtils.formatTimes(dates),
				createDataSet());
		
		chartData.setDrawValues(false);
		
		return chartData;
	}

	public LineDataSet createDataSet() {
		LineDataSet dataset = new LineDataSet(toEntries(rawValues), "");

		dataset.setDrawCircles(false);
		dataset.setDrawValues(false);
		dataset.setColor(ChartConstants.COLOR_BLUE_DARK);
		dataset.setLineWidth(1.5f);
		dataset.setDrawCubic(true);
		return dataset;
	}

	public List<Entry> toEntries(String[] values) {
		List<Entry> entries = new ArrayList<Entry>();

		for (int i = 0; i < getCount(); i++) {
			entries.add(new Entry(Float.valueOf(values[i]), i));
		}
		return entries;
	}

	public LineData getChartData() {
		return chartData;
	}

	@Override
	public void applyToChart(BarLineChartBase chartView) {

		if (chartView instanceof RollingDividendChart) {

			RollingDividendChart chart = (RollingDividendChart) chartView;

			if (dates != null) {

				chart.setData(getChartData());
				chart.invalidate();				
				// These defaults apply when there are no raw values: the chart gets 0 and a
				// non-positive flag.
				float indicatorValue = 0f;
				boolean isPositive = false;
				
				if(rawValues.length > 0){
					float first = Float.valueOf(rawValues[0]);
					indicatorValue = Float.valueOf(rawValues[rawValues.length-1]);
					
					// Only a strict rise counts. With first "1.20" and last "1.35" the chart gets
					// 1.35 and true; equal or lower end values give false.
					if(indicatorValue > first){
						isPositive = true;
					}				
				}				
				
				chart.setIndicatorValue(indicatorValue, isPositive);
			}
			else{
				chart.clear();
			}			
		}
	}
}
