/*
 * Draws volume as bars coloured by direction: after the first bar, a bar gets the positive color
 * only when its value is above the previous one. update only stores the data; the bars are built
 * fresh on every applyToChart, which also hands the raw values to the volume chart. A null dates
 * array clears the chart.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.fenratia.mobile.chart.VolumeChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VolumeIndicator2 extends ChartIndicator{

	private Date[] dates;
	private float[] values;
	private String label;
	
	public VolumeIndicator2(ChartConfiguration settings) 
	{
		super();
		chartType = R.string.chart_volume;
		this.settings = settings;		
	}
	
	/**
	 * Stores the references only. values must have at least dates.length elements for the next
	 * build.
	 */
	public void update(Date[] dates, float[] values, String label){
		this.dates = dates;
		this.values = values;
		this.label = label;
	}
	

	public BarData buildChartData(){
		
		List<BarEntry> entries = new ArrayList<BarEntry>(dates.length);
		int[] colors = new int[dates.length];
		
		for(int i=0; i < dates.length; i++){
			float datasetIndex = values[i];		
			BarEntry entry = new BarEntry(datasetIndex, i);
			entries.add(entry);
			
			// The first bar has no bar before it, so it always gets the positive color.
			if(i == 0){
				colors[i] = ChartConstants.COLOR_POSITIVE;
			}
			else if(values[i] > values[i - 1]){
				colors[i] = ChartConstants.COLOR_POSITIVE;
			}
			else{
				colors[i] = ChartConstants.COLOR_NEGATIVE;
			}
		}
		
		String[] timeStrings = ChartUtils.formatTimes(dates);		
		BarDataSet dataset = new BarDataSet(entries,label);
		// One color per bar, in the same order as the entries.
		dataset.setColors(colors);
		dataset.setDrawValues(false);
		
		return new BarData(timeStrings, dataset);
	}	
	
	@Override
	public void applyToChart(BarLineChartBase chartView) {
		
		if (chartView instanceof VolumeChart){
			
			VolumeChart volumeChart = (VolumeChart)chartView;
			
			if(dates != null){
				volumeChart.setData(buildChartData());
				volumeChart.invalidate();		
				volumeChart.setIndicatorValues(values);
			}
			else{
				volumeChart.clear();
			}
		}
	}
}
