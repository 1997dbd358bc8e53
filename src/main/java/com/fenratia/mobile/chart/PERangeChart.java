/*
 * Configures PERangeChart after IndicatorChart's base setup and enables pinch zoom on both axes.
 * Both y axes get exactly three evenly spaced labels. The right-axis and x-axis grids are dashed
 * with the inherited step pattern.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart4.LargeValueFormatter;

public class PERangeChart extends IndicatorChart {
	
	public PERangeChart(Context context) {
		super(context);
		initChart(context, null);
	}

	public PERangeChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart(context, attrs);
	}

	public PERangeChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}
	
	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);

		// Allow for data zooming
		setScaleXEnabled(true);
		setScaleYEnabled(true);		
		
		// Configure left and right axes
		getAxisLeft().setLabelCount(3, true);
		getAxisRight().setLabelCount(3, true);
		// The right axis keeps the renderer the base setup installed; only its value formatter is
		// replaced here.
		getAxisRight().setValueFormatter(new LargeValueFormatter());
		getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
		
		// Set the step counts for the horizontal
		getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);	
	}
}
