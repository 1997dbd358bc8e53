/*
 * Builds a blue line from dated oscillator values in update and keeps it. applyToChart only hands
 * that kept data to the chart, redraws it and passes the raw values on. update must run first,
 * because applyToChart checks dates and then relies on the cache built from them. A null dates
 * array clears the chart.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.UltimateOscillatorChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Caches line data built in update. Overbought and oversold lines replace the axis's limit lines
 * each time data is applied.
 */
public class UltimateOscillatorIndicator extends ChartIndicator {
	
	private Date[] dates;
	private float[] values;
	private LineData chartData;

	
	public UltimateOscillatorIndicator(ChartConfiguration settings) 
	{
		super();
		chartType 		= R.string.chart_ultimate_oscillator;
		this.settings 	= settings;
	}
	
	/**
	 * The build runs straight away and loops by date index, so dates must be non-null and values
	 * at least as long. With 2 dates and 3 values, the third value is dropped.
	 */
	public void update(Date[] dates, float[] values){
		this.dates = dates;
		this.values = values;
				
		chartData = buildChartData();
	}
	

	private LineData buildChartData(){
		List<Entry> entries = new ArrayList<Entry>();
		
		// Point i takes x index i, lining up with label i from formatTimes.
		for (int i = 0; i < dates.length; i++){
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
	

	/**
	 * Overbought is fixed at 90 with its label top-left, and oversold at 10 with its label
	 * bottom-right, both on the right axis.
	 */
	private void addThresholdLines(UltimateOscillatorChart chart){
		
		// overbought line
		
		LimitLine ll = new LimitLine(90f);
		ll.setLabel("Overbought");
		ll.setLabelPosition(LimitLabelPosition.LEFT_TOP);
		ll.setTextColor(Color.WHITE);
		ll.setTextSize(11f);		
		ll.setLineColor(ChartConstants.COLOR_RED_BRIGHT);
		chart.getAxisRight().addLimitLine(ll);
		
		// oversold line
		
		ll = new LimitLine(10f);
		ll.setLabel("Oversold");
		ll.setLabelPosition(LimitLabelPosition.RIGHT_BOTTOM);
		ll.setTextColor(Color.WHITE);
		ll.setTextSize(11f);		
		ll.setLineColor(ChartConstants.COLOR_GREEN_DARK);
		chart.getAxisRight().addLimitLine(ll);		
		
	}
	

	@Override
	public void applyToChart(BarLineChartBase chartView) {	
		
		if (chartView instanceof UltimateOscillatorChart){	
			
			UltimateOscillatorChart chart = (UltimateOscillatorChart) chartView;
			
			if (dates != null){
				((UltimateOscillatorChart)chartView).getAxisRight().removeAllLimitLines();
				addThresholdLines((UltimateOscillatorChart)chartView);
				chart.setData(getChartData());
				chart.invalidate();	
				((UltimateOscillatorChart)chartView).updateIndicatorValues(true, false, values);
			}
			else{
				chart.clear();
			}
		}	
	}
}
