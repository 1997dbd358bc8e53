/*
 * Configures the DMI chart after IndicatorChart's base setup. Both y axes show exactly three
 * evenly spaced labels. The right axis formats values with LargeValueFormatter and draws dashed
 * grid lines, and the x grid uses the same inherited dash pattern.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart4.LargeValueFormatter;
import com.fenratia.mobile.chart2.IndicatorRenderer;

public class DMIChart extends IndicatorChart {
	
	public DMIChart(Context context) {
		super(context);
		initChart(context, null);
	}

	public DMIChart(Context context, AttributeSet attrs) { 
		super(context, attrs);
		initChart(context, attrs);
	}

	public DMIChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}

	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);
		
		// Configure left axis and right axis.
		getAxisLeft().setLabelCount(3, true);
		getAxisRight().setLabelCount(3, true);
		getAxisRight().setValueFormatter(new LargeValueFormatter());
		// The dash is set on the right axis before the IndicatorRenderer is attached; the renderer
		// is built from this same axis and its transformer.
		getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
		
		// Assign a renderer to the right axis
		setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(), getAxisRight(), getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)));
		
		// Set the step counts for the horizontal
		getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
	}
}
