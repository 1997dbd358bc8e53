/*
 * Caches a smoothed blue line of rolling EPS values, built in update, or null when the values are
 * empty. applyToChart puts that cache and the raw values on an EPS chart. A null dates array
 * clears the chart, and a chart of any other type is left alone.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.RollingEPSChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RollingEpsIndicator extends ChartIndicator{

	private Date[] dates;
	private float[] values;

	private LineData chartData;
	
	public RollingEpsIndicator(ChartConfiguration settings) 
	{
		super();
		chartType = R.string.chart_rolling_eps;
		this.settings = settings;
	}
	
	/**
	 * values must be non-null, because its length is checked. dates is read only when there is at
	 * least one value, to supply the x labels.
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
		
		String[] timeStrings = ChartUtils.formatTimes(dates);
		
		LineData chartData = new LineData(timeStrings, createDataSet(entries));
		chartData.setDrawValues(false);
				
		return chartData;
	}

	
	/**
	 * Value labels are switched off both here and on the LineData, so no numbers are drawn over
	 * the curve.
	 */
	private LineDataSet createDataSet(List<Entry> entries){
		
		LineDataSet dataset = new LineDataSet(entries,"");
		dataset.setDrawCircles(false);
		dataset.setDrawValues(false);
		dataset.setLineWidth(1.5f);
		dataset.setColor(ChartConstants.COLOR_BLUE_DARK);
		dataset.setDrawCubic(true);

		return dataset;
	}
	

	private List<Entry> toEntries(float[] values){
		List<Entry> entries = new ArrayList<Entry>();
		
		// Loops over values, not dates, so the point count follows the values and x index i
		// matches date label i.
		for(int i=0; i<values.length; i++){
			entries.add(new Entry(values[i], i));
		}
		
		return entries;
	}
	
	

	@Override
	public void applyToChart(BarLineChartBase chartView) {
		if (chartView instanceof RollingEPSChart){	
			
			RollingEPSChart rollingEpsChart = (RollingEPSChart) chartView;
			
			if (dates != null){
				rollingEpsChart.setData(getChartData());
				rollingEpsChart.invalidate();	
				rollingEpsChart.setIndicatorValues(values);
			}
			else{
				rollingEpsChart.clear();
			}
		}		
	}
}
