/*
 * Sets up the accumulation/distribution chart on top of IndicatorChart's base setup, which each
 * constructor runs through initChart. Both y axes get exactly three evenly spaced labels. The
 * left, right and x grids all use the dash pattern from the inherited step fields. The right axis
 * also gets a LargeValueFormatter and an IndicatorRenderer built from this axis and its
 * transformer.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart4.LargeValueFormatter;
import com.fenratia.mobile.chart2.IndicatorRenderer;

public class AccumulationDistributionChart extends IndicatorChart {
	
	public AccumulationDistributionChart(Context context) {
		super(context);
		initChart(context, null);
	}

	public AccumulationDistributionChart(Context context, AttributeSet attrs) { 
		super(context, attrs);
		initChart(context, attrs);
	}
	
	public AccumulationDistributionChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}
	
	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);
		
		// Configure the left axis for AD indicators
		getAxisLeft().setLabelCount(3, true);
		// The three steps are the dash length, gap length and phase that MPAndroidChart's
		// enableGridDashedLine takes.
		getAxisLeft().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
		
		// Configure the right axis
		getAxisRight().setLabelCount(3, true);
		getAxisRight().setValueFormatter(new LargeValueFormatter());
		setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(), getAxisRight(), getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)));
		getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
		
		// Set the step counts for the horizontal
		getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
	}
}
