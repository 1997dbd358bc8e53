/*
 * Builds a single blue line of RSI values in update and caches it. applyToChart then puts that
 * cache on an RSI chart, with fixed overbought (90) and oversold (10) lines on the right axis.
 * Because the cache changes only in update, update must run before applyToChart for the chart to
 * show current values. A null dates array clears the chart.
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
import com.fenratia.mobile.chart.RelativeStrengthChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RelativeStrengthIndicator extends ChartIndicator {
	
	private Date[] dates;
	private float[] values;
	
	private LineData chartData;

	
	public RelativeStrengthIndicator(ChartConfiguration settings) 
	{
		super();
		chartType 		= R.string.chart_rsi;
		this.settings 	= settings;
	}
	
	/**
	 * The build runs at once, so dates must be non-null here and values must have at least
	 * dates.length entries.
	 */
	public void update(Date[] dates, float[] values){
		this.dates = dates;
		this.values = values;
				
		chartData = buildChartData();
	}
	

	private LineData buildChartData(){
		List<Entry> entries = new ArrayList<Entry>();
		
		// Point i takes x index i, matching the i-th label from formatTimes.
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
	 * Both lines go on the right axis. The overbought label sits above and left of its line and
	 * the oversold label below and right of its line, so the two labels stay apart.
	 */
	private void addThresholdLines(RelativeStrengthChart chart){
		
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
		if (chartView instanceof RelativeStrengthChart){	
			
			RelativeStrengthChart chart = (RelativeStrengthChart) chartView;
			
			if (dates != null){
				((RelativeStrengthChart)chartView).getAxisRight().removeAllLimitLines();
				addThresholdLines((RelativeStrengthChart)chartView);				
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
