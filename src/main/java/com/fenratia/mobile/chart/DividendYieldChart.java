package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart2.IndicatorRenderer;

/**
 * Dividend yield pane, zoomable on both axes, with the shared steps and an IndicatorRenderer on
 * the right axis. No custom label formatter is set.
 */
public class DividendYieldChart extends IndicatorChart {
	
	public DividendYieldChart(Context context) {
		super(context);
		initChart(context, null);
	}

	public DividendYieldChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart(context, attrs);
	}

	public DividendYieldChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}
	
	@Override
	public void initChart(Context context, AttributeSet attrs) {
		// Base setup first, so these settings override its defaults.
		super.initChart(context, attrs);
		
		// Allow for data zooming
		setScaleXEnabled(true);
		setScaleYEnabled(true);
		
		// Configure the right side of the y-axis
		getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
		
		// Assign a special renderer for the axis
		setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(), getAxisRight(), getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)));
		
		// Set the step counts for the horizontal
		getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);	
	}
	
}
