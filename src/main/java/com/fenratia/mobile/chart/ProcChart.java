/*
 * Configures ProcChart after IndicatorChart's base setup, with exactly three evenly spaced labels
 * on each y axis. The right axis gets a LargeValueFormatter and an IndicatorRenderer, and the
 * inherited dash pattern goes on the right-axis and x-axis grids. Zoom settings stay as the base
 * setup leaves them.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart4.LargeValueFormatter;
import com.fenratia.mobile.chart2.IndicatorRenderer;

/**
 * Rate of change chart class
 *
 */
public class ProcChart extends IndicatorChart {

	public ProcChart(Context context) {
		super(context);
		initChart(context, null);
	}

	public ProcChart(Context context, AttributeSet attrs) { 
		super(context, attrs);
		initChart(context, attrs);
	}

	public ProcChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}
	
	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);
		
		// Configure left axis
		getAxisLeft().setLabelCount(3, true);
		
		// Configure right axis
        getAxisRight().setLabelCount(3, true);
        getAxisRight().setValueFormatter(new LargeValueFormatter());
        // The dash pattern set next goes on the same right-axis object this renderer is given.
        setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(), getAxisRight(), getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)));
        getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
        
        // Set the step counts for the horizontal
        getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
	}
}
