/*
 * Builds a single blue line of Williams %R values in update and caches it. applyToChart replaces
 * the right axis's limit lines with overbought and oversold marks, sets the cached data and passes
 * the raw values to the chart. The thresholds are negative because this series runs from -100 to
 * 0: -10 marks overbought and -90 oversold. A null dates array clears the chart.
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
import com.fenratia.mobile.chart.WilliamsPercentRChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WilliamsPercentRIndicator extends ChartIndicator {
	
	private Date[] dates;
	private float[] values;
	private LineData chartData;

	
	public WilliamsPercentRIndicator(ChartConfiguration settings) 
	{
		super();
		chartType 		= R.string.chart_williams;
		this.settings 	= settings;
	}
	
	/**
	 * The build runs at once, so dates must be non-null and values at least as long as dates.
	 */
	public void update(Date[] dates, float[] values){
		this.dates = dates;
		this.values = values;
				
		chartData = buildChartData();
	}
	

	private LineData buildChartData(){
		List<Entry> entries = new ArrayList<Entry>();
		
		// Point i takes x index i, matching date label i.
		for (int i = 0; i < dates.length; i++){
			entries.add(new Entry(values[i], i));	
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
	 * On a range of -100 to 0, -10 lies near the top and -90 near the bottom. That is why the
	 * labels sit top-left and bottom-right of their lines.
	 */
	private void addThresholdLines(WilliamsPercentRChart chart){
		
		// overbought line
		
		LimitLine ll = new LimitLine(-10f);
		ll.setLabel("Overbought");
		ll.setLabelPosition(LimitLabelPosition.LEFT_TOP);
		ll.setTextColor(Color.WHITE);
		ll.setTextSize(11f);		
		ll.setLineColor(ChartConstants.COLOR_RED_BRIGHT);
		chart.getAxisRight().addLimitLine(ll);
		
		// oversold line
		
		ll = new LimitLine(-90f);
		ll.setLabel("Oversold");
		ll.setLabelPosition(LimitLabelPosition.RIGHT_BOTTOM);
		ll.setTextColor(Color.WHITE);
		ll.setTextSize(11f);		
		ll.setLineColor(ChartConstants.COLOR_GREEN_DARK);
		chart.getAxisRight().addLimitLine(ll);		
		
	}
	

	@Override
	public void applyToChart(BarLineChartBase chartView) {		
		if (chartView instanceof WilliamsPercentRChart){	
			
			WilliamsPercentRChart chart = (WilliamsPercentRChart) chartView;
			
			if (dates != null){
				((WilliamsPercentRChart)chartView).getAxisRight().removeAllLimitLines();
				addThresholdLines((WilliamsPercentRChart)chartView);
				chart.setData(getChartData());
				chart.invalidate();	
				chart.updateIndicatorValues(true, false, values);
			}
			else{
				chart.clear();
			}
		}		
	}
}
