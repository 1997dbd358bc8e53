/*
 * Configures the OBV chart after IndicatorChart's base setup, and both y axes get exactly three
 * evenly spaced labels. The right axis gets the inherited dash pattern, a LargeValueFormatter and
 * an IndicatorRenderer. The x grid uses the same dash pattern.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart4.LargeValueFormatter;
import com.fenratia.mobile.chart2.IndicatorRenderer;

public class OBVChart extends IndicatorChart {
	
	public OBVChart(Context context) {
		super(context);
		initChart(context, null);
	}

	public OBVChart(Context context, AttributeSet attrs) { 
		super(context, attrs);
		initChart(context, attrs);
	}

	public OBVChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}

	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);
		
		// Configure left and right axis
		getAxisLeft().setLabelCount(3, true);
		getAxisRight().setLabelCount(3, true);
		
        // primaryStep, secondaryStep and tertiaryStep come from the base chart and serve as dash
        // length, gap length and phase.
        getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
        getAxisRight().setValueFormatter(new LargeValueFormatter());
        setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(), getAxisRight(), getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)));
        
        // Set the step counts for the horizontal
        getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
	}
}
