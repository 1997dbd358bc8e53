/*
 * Draws slow stochastics as two lines over shared date labels: the K series in an alternate blue
 * and the D series in amber. Fixed overbought (90) and oversold (10) lines sit on the right axis.
 * setSeries builds and caches the chart data at once. applyToChart swaps the threshold lines, sets
 * the cached data and passes only the K values to the chart as its indicator values. A null dates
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
import com.fenratia.mobile.chart.SlowStochasticsChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SlowStochasticsIndicator extends ChartIndicator {
	
	private Date[] dates;

	private float[] kValues;
	private float[] dValues;
	
	private LineData chartData;

	
	public SlowStochasticsIndicator(ChartConfiguration settings) 
	{
		super();
		chartType 		= R.string.chart_slow_stochastics;
		this.settings 	= settings;
	}
	
	/**
	 * Each series becomes points by its own length. kValues and dValues each need one value per
	 * date for both lines to line up with the labels.
	 */
	public void setSeries(Date[] dates, float[] kValues, float[] dValues){
		this.dates = dates;
		this.kValues = kValues;
		this.dValues = dValues;
				
		chartData = buildChartData();
	}
	

	private LineData buildChartData(){
		
		// Starts with the x labels only. The data sets are added next, K first and then D, so K is
		// data set index 0.
		LineData chartData = new LineData(ChartUtils.formatTimes(dates));
		
		// k line dataset		
		chartData.addDataSet(createKDataSet(toEntries(kValues)));
		
		// d line dataset		
		chartData.addDataSet(createDDataSet(toEntries(dValues)));
		
		// Called after both sets are added so that it reaches both. This also covers the K set,
		// which does not turn off its own value labels.
		chartData.setDrawValues(false);
				
		return chartData;
	}
	
	private List<Entry> toEntries(float[] values){
		List<Entry> entries = new ArrayList<Entry>();
		
		for(int i=0; i<values.length; i++){
			entries.add(new Entry(values[i], i));
		}
		
		return entries;
	}
	
	private LineDataSet createKDataSet(List<Entry> entries){
		LineDataSet dataset = new LineDataSet(entries, "");
		
		dataset.setDrawCircles(false);
		dataset.setColor(ChartConstants.COLOR_BLUE_ALT);	
		dataset.setLineWidth(1.5f);
		
		return dataset;
	}
	
	private LineDataSet createDDataSet(List<Entry> entries){
		LineDataSet dataset = new LineDataSet(entries, "");
		
		dataset.setDrawCircles(false);
		dataset.setDrawValues(false);
		dataset.setColor(ChartConstants.COLOR_AMBER);		
		dataset.setLineWidth(1.5f);
		
		return dataset;
	}
	

	/**
	 * The overbought label sits above and left of its line and the oversold label below and right
	 * of its line, so the labels do not overlap.
	 */
	private void addThresholdLines(SlowStochasticsChart chart){
		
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
 

	public LineData getChartData(){
		return chartData;
	}
	
	@Override
	public void applyToChart(BarLineChartBase chartView) {	
		
		if (chartView instanceof SlowStochasticsChart){	
			
			SlowStochasticsChart chart = (SlowStochasticsChart) chartView;
			
			if (dates != null){
				((SlowStochasticsChart)chartView).getAxisRight().removeAllLimitLines();
				addThresholdLines((SlowStochasticsChart)chartView);				
				chart.setData(chartData);
				chart.invalidate();	
				((SlowStochasticsChart)chartView).setIndicatorValues(kValues);
			}
			else{
				chart.clear();
			}
		}	
	}

}
