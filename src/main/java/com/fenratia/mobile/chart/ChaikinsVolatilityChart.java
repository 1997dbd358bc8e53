/*
 * Sets up the Chaikin's volatility chart after IndicatorChart's base setup and enables pinch zoom
 * on both axes. The inherited dash pattern goes on the right-axis and x-axis grids, and the right
 * axis gets an IndicatorRenderer. Unlike most of the other indicator charts here, it sets no label
 * count or value formatter, so those stay as the base setup leaves them.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart2.IndicatorRenderer;

public class ChaikinsVolatilityChart extends IndicatorChart {
	
	public ChaikinsVolatilityChart(Context context) {
		super(context);
		initChart(context, null);
	}

	public ChaikinsVolatilityChart(Context context, AttributeSet attrs) { 
		super(context, attrs);
		initChart(context, attrs);
	}

	public ChaikinsVolatilityChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}
	
	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);

		// Allow for data zooming
		setScaleXEnabled(true);
		setScaleYEnabled(true);
		
		// Configure the right axis and assign its renderer
		getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
		setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(), getAxisRight(), getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)));
		
		// Set the step counts for the horizontal
		getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
	}
}
