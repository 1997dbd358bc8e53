/*
 * Configures the fast stochastics chart after IndicatorChart's base setup. It pins both y axes to
 * a fixed 0 to 100 range and enables pinch zoom on both axes. The right axis gets a
 * LargeValueFormatter, a dashed grid, a zero line and limit lines drawn behind the data, and is
 * then handed to a LimitLineRenderer.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart4.LargeValueFormatter;
import com.fenratia.mobile.chart2.LimitLineRenderer;

public class FastStochasticsChart extends IndicatorChart {
	
	public FastStochasticsChart(Context context) {
		super(context);
		initChart(context, null);
	}

	public FastStochasticsChart(Context context, AttributeSet attrs) { 
		super(context, attrs);
		initChart(context, attrs);
	}

	public FastStochasticsChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}
	
	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);
		
		// Allow for data zooming
		setScaleXEnabled(true);
		setScaleYEnabled(true);
		
		// Configure the left axis
		getAxisLeft().setLabelCount(3,false);
		// The left axis's unforced label count of three is only a target. This fixed 0 to 100
		// range, repeated on the right axis, keeps the scale from following the data.
		getAxisLeft().setAxisMinValue(0.0f);
		getAxisLeft().setAxisMaxValue(100);
		
		// Assign a label formatter to the y axis
		getAxisRight().setValueFormatter(new LargeValueFormatter(true, true, false, false));
		getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
		getAxisRight().setAxisMinValue(0.0f);
		getAxisRight().setAxisMaxValue(100);
		getAxisRight().setDrawZeroLine(true);
		// The renderer below takes its transformer from the current right-axis renderer, so it
		// must be created before that renderer is replaced.
		getAxisRight().setDrawLimitLinesBehindData(true);
		
		// Assign a renderer for the right axis
		setRendererRightYAxis(new LimitLineRenderer(getViewPortHandler(), getAxisRight(), getRendererRightYAxis().getTransformer(), false));
		
		// Set the step counts for the horizontal
		getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
	}
}
