/*
 * Caches a single blue line of VROC values built in update. applyToChart puts the cached line on a
 * VROC chart along with the raw values. A null dates array clears the chart, and any other chart
 * type is ignored. update must run before applyToChart, since the cache changes only there.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.VROCCChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VrocIndicator extends ChartIndicator{

	private Date[] dates;
	private float[] values;
	
	private LineData chartData;
	
	public VrocIndicator(ChartConfiguration settings) 
	{
		super();
		chartType = R.string.chart_vroc;
		this.settings = settings;
	}
	
	public void update(Date[] dates, float[] values){
		this.dates = dates;
		this.values = values;
				
		chartData = buildChartData();
	}
	

	/**
	 * The point count comes from dates, so values must have at least this many elements.
	 */
	private int getCount(){
		return dates.length;
	}

	private LineData buildChartData(){
		List<Entry> entries = new ArrayList<Entry>();
		
		// Point i takes x index i, matching the i-th label from formatTimes.
		for (int i = 0; i < getCount(); i++){
			entries.add(new Entry(values[i],i));	
		}	
		
		LineDataSet dataset = new LineDataSet(entries, "");
		
		dataset.setDrawCircles(false);
		dataset.setDrawValues(false);
		
		dataset.setColor(ChartConstants.COLOR_BLUE_DARK);
		dataset.setLineWidth(1.5f);

		String[] timeStrings = ChartUtils.formatTimes(dates);
		LineData chartData = new LineData(timeStrings, dataset);
		chartData.setDrawValues(false);
				
		return chartData;
	}
 

	public LineData getChartData(){
		return chartData;
	}
	
	@Override
	public void applyToChart(BarLineChartBase chartView) {
		if (chartView instanceof VROCCChart){	
			
			VROCCChart incomeChart = (VROCCChart) chartView;
			
			if (dates != null){
				// Uses the data cached by the last update, not a fresh build.
				incomeChart.setData(getChartData());
				incomeChart.invalidate();	
				incomeChart.setIndicatorValues(values);
			}
			else{
				incomeChart.clear();
			}
		}		
	}
	
}
