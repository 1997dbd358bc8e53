/*
 * Configures the momentum chart after IndicatorChart's base setup and turns on pinch zoom for both
 * axes. The right axis is fully enabled with its line, labels and a dashed grid. It shows exactly
 * five evenly spaced labels, formatted by LargeValueFormatter and drawn by an IndicatorRenderer.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart4.LargeValueFormatter;
import com.fenratia.mobile.chart2.IndicatorRenderer;

/**
 * Momentum Chart
 *
 */
public class MomentumChart extends IndicatorChart {
	
	
	public MomentumChart(Context context) {
		super(context);
		initChart(context, null);
	}

	public MomentumChart(Context context, AttributeSet attrs) { 
		super(context, attrs);
		initChart(context, attrs);
	}
	
	public MomentumChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}
	
	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);
		
		// Allow for data zooming
		setScaleXEnabled(true);
		setScaleYEnabled(true);		
		
		// Enable right axis
        getAxisRight().setEnabled(true);
        getAxisRight().setDrawAxisLine(true);
        getAxisRight().setDrawLabels(true);
        getAxisRight().setDrawGridLines(true);
        // Without a forced zero start, the axis minimum follows the data instead of being pulled
        // down to zero.
        getAxisRight().setStartAtZero(false);
        // Hiding the top entry leaves four of the five forced labels visible. With a 0 to 100
        // range, the labels fall at 0, 25, 50, 75 and 100, and only 100 is dropped.
        getAxisRight().setDrawTopYLabelEntry(false);
        getAxisRight().setLabelCount(5, true);

        getAxisRight().setValueFormatter(new LargeValueFormatter(false, false, false, false));
        getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
		
		// Assign a renderer to the right axis
        setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(), getAxisRight(), getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)));
        
        // Set the step counts for the horizontal
        getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
	}
	
	
}
