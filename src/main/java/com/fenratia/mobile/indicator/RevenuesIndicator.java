/*
 * Draws revenue figures as a smoothed (cubic) blue line on a revenues chart. update builds and
 * caches the line data, or sets the cache to null when there are no values. applyToChart puts the
 * cache on the chart together with the raw values. A null dates array clears the chart.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.RevenuesChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RevenuesIndicator extends ChartIndicator{

	private Date[] dates;
	private float[] values;

	private LineData chartData;
	
	public RevenuesIndicator(ChartConfiguration settings) 
	{
		super();
		chartType = R.string.chart_revenues;
		this.settings = settings;
	}
	
	/**
	 * values must be non-null, since its length is read. An empty array skips the build and leaves
	 * chartData null, rather than an empty data set.
	 */
	public void update(float[] values, Date[] dates){
		
		this.values = values;
		this.dates = dates;
		if(this.values.length > 0){
			chartData = buildChartData(this.values);
		}
		else{
			chartData = null;
		}
	}
	
	
	public LineData getChartData(){
		return chartData;
	}
	
	private LineData buildChartData(float[] values){		
				
		List<Entry> entries = toEntries(values);		
		
		// dates supplies the x labels, so it needs one entry per value for labels and points to
		// line up.
		String[] timeStrings = ChartUtils.formatTimes(dates);
		
		LineData chartData = new LineData(timeStrings, createDataSet(entries));
		chartData.setDrawValues(false);
				
		return chartData;
	}

	
	private LineDataSet createDataSet(List<Entry> entries){
		
		LineDataSet dataset = new LineDataSet(entries,"");
		dataset.setColor(ChartConstants.COLOR_BLUE_DARK);
		dataset.setDrawCubic(true);
		dataset.setDrawCircles(false);

		return dataset;
	}
	

	private List<Entry> toEntries(float[] values){
		// The capacity comes from dates, but the loop runs over values, so the list always holds
		// values.length points.
		List<Entry> entries = new ArrayList<Entry>(dates.length);
		
		for(int i=0; i<values.length; i++){
			entries.add(new Entry(values[i], i));
		}
		
		return entries;
	}
	
	

	@Override
	public void applyToChart(BarLineChartBase chartView) {
		if (chartView instanceof RevenuesChart){	
			
			RevenuesChart revenuesChart = (RevenuesChart) chartView;
			
			if (dates != null){
				revenuesChart.setData(this.getChartData());
				revenuesChart.invalidate();	
				revenuesChart.setIndicatorValues(this.values);
			}
			else{
				revenuesChart.clear();
			}
		}		
	}
}
