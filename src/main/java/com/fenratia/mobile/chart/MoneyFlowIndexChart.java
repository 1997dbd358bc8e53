package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart4.LargeValueFormatter;
import com.fenratia.mobile.chart2.LimitLineRenderer;

/**
 * Custom money flow index chart class.
 *
 */
public class MoneyFlowIndexChart extends IndicatorChart {


	public MoneyFlowIndexChart(Context context) {
		super(context);
		initChart(context, null);
	}

	public MoneyFlowIndexChart(Context context, AttributeSet attrs) { 
		super(context, attrs);
		initChart(context, attrs);
	}
	
	public MoneyFlowIndexChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}
	
	/**
	 * Money flow index pane: zoom on both axes, 0 and 100 values on the right axis, and a
	 * LimitLineRenderer.
	 */
	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);
		
		// Allow for data zooming
		setScaleXEnabled(true);
		setScaleYEnabled(true);		
		
		// Configure the left axis
		getAxisLeft().setLabelCount(3, false);
		
		// Enable right axis
        getAxisRight().setValueFormatter(new LargeValueFormatter(true, true, false, false));
        // Same formatter flags as FastStochasticsChart.
        getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);

        // Indicators are constrained to range between 0 and 100
        getAxisRight().setAxisMinValue(0.0f);
        getAxisRight().setAxisMaxValue(100);
        getAxisRight().setDrawZeroLine(true);
        // The replacement renderer takes d() from the current renderer, because the getter is
        // evaluated before setRendererRightYAxis runs.
        getAxisRight().setDrawLimitLinesBehindData(true);
                
      	// Assign a renderer to the right axis
        setRendererRightYAxis(new LimitLineRenderer(getViewPortHandler(), getAxisRight(), getRendererRightYAxis().getTransformer(), false));
        
        // Set the step counts for the horizontal
        getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
	}
}
