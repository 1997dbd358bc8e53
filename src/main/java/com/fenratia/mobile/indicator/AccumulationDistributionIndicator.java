/*
 * Holds a dated series and draws it as one thin blue line on an accumulation distribution chart,
 * along with the raw values. The chart data is not stored: it is built again from the current
 * fields each time applyToChart runs. A change made through update or the setters therefore shows
 * on the next apply with no rebuild step. A null dates array clears the chart instead.
 */
package com.fenratia.mobile.indicator;

import com.fenratia.mobile.R;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.fenratia.mobile.chart.AccumulationDistributionChart;
import com.fenratia.mobile.chart3.ChartUtils;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.format.ChartConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AccumulationDistributionIndicator extends ChartIndicator{

	private Date[] dates;
	private float[] values;
	private String label;
	
	public AccumulationDistributionIndicator(ChartConfiguration settings) 
	{
		super();
		chartType = R.string.chart_adl;
		this.settings = settings;
	}
	
	/**
	 * Stores the references only. Values must have at least as many elements as dates before the
	 * next apply, because the build loop reads values by date index.
	 */
	public void update(Date[] dates, float[] values, String label){
		this.dates = dates;
		this.values = values;
		this.label = label;
	}
	
	
	
	public Date[] getDates() {
		return dates;
	}




	public void setDates(Date[] dates) {
		this.dates = dates;
	}




	public float[] getValues() {
		return values;
	}




	public void setValues(float[] values) {
		this.values = values;
	}




	public String getLabel() {
		return label;
	}




	public void setLabel(String label) {
		this.label = label;
	}




	/**
	 * Point i takes x index i, so it lines up with the i-th label from formatTimes. With 3 dates
	 * and 4 values, points sit at indices 0, 1 and 2, and the fourth value is ignored.
	 */
	public LineData buildChartData(){
		List<Entry> entries = new ArrayList<Entry>();
		
		for (int i = 0; i < dates.length; i++){
			entries.add(new Entry(getValues()[i],i));	
		}	
		
		LineDataSet dataset = new LineDataSet(entries, getLabel());
		
		dataset.setDrawCircles(false);
		dataset.setDrawValues(false);
		dataset.setColor(ChartConstants.COLOR_BLUE_DARK);
		
		// thickness of curve
		dataset.setLineWidth(1.5f);

		String[] timeStrings = ChartUtils.formatTimes(dates);
		LineData chartData = new LineData(timeStrings, dataset);
		// Called after the data set is passed in, so the setting reaches that set too.
		chartData.setDrawValues(false);
				
		return chartData;
	}


	
	@Override
	public void applyToChart(BarLineChartBase chartView) {
		// Charts of any other type are left untouched.
		if (chartView instanceof AccumulationDistributionChart){
			
			AccumulationDistributionChart adlChart = (AccumulationDistributionChart)chartView;
			
			if(dates != null){
				adlChart.setData(buildChartData());
				adlChart.invalidate();		
				((AccumulationDistributionChart)chartView).setIndicatorValues(values);
			}
			else{
				adlChart.clear();
			}
		}	
	}
}
