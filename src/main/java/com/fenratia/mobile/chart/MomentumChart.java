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
	
	/**
	 * Momentum pane: zoomable, with the right axis fully set up here and an IndicatorRenderer
	 * installed.
	 */
	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);
		
		// Allow for data zooming
		setScaleXEnabled(true);
		setScaleYEnabled(true);		
		
		// Enable right axis
        getAxisRight().e(true);
        getAxisRight().b(true);
        getAxisRight().c(true);
        getAxisRight().a(true);
        getAxisRight().k(false);
        getAxisRight().f(false);
        // This pane passes 5 where most other indicator panes pass 3.
        getAxisRight().a(5, true);

        getAxisRight().a(new LargeValueFormatter(false, false, false, false));
        // The steps are set after the formatter. The renderer is then built from this same axis
        // object.
        getAxisRight().a(primaryStep, secondaryStep, tertiaryStep);
		
		// Assign a renderer to the right axis
        setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(), getAxisRight(), getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)));
        
        // Set the step counts for the horizontal
        getXAxis().a(primaryStep, secondaryStep, tertiaryStep);
	}
	
	
}
