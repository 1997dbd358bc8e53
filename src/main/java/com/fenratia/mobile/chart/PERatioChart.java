/*
 * Configures PERatioChart after IndicatorChart's base setup and enables pinch zoom on both axes.
 * Each y axis gets exactly three evenly spaced labels, and the right axis gets an
 * IndicatorRenderer. The inherited dash pattern goes on the right-axis and x-axis grids. No value
 * formatter is set here.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart2.IndicatorRenderer;

public class PERatioChart extends IndicatorChart {
	
	public PERatioChart(Context context) {
		super(context);
		initChart(context, null);
	}

	public PERatioChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart(context, attrs);
	}

	public PERatioChart(Context context, AttributeSet attrs, int defStyle) {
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
		
		// Load right axis with a custom renderer
		setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(), getAxisRight(), getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)));
		getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
		
		// Set the step counts for the horizontal
		getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);	
	}
	
}
