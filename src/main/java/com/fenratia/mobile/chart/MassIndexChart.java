/*
 * Configures the mass index chart after IndicatorChart's base setup, and both y axes show exactly
 * three evenly spaced labels. The right axis draws labels and grid lines dashed with the inherited
 * step pattern, and formats values through LargeValueFormatter, before an IndicatorRenderer is
 * attached. The x grid gets the same dash pattern, and zoom settings stay as the base setup leaves
 * them.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart4.LargeValueFormatter;
import com.fenratia.mobile.chart2.IndicatorRenderer;

public class MassIndexChart extends  IndicatorChart {
    
	public MassIndexChart(Context context) {
		super(context);
		initChart(context, null);
	}

	public MassIndexChart(Context context, AttributeSet attrs) { 
		super(context, attrs);
		initChart(context, attrs);
	}
	
	public MassIndexChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}
	
	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);
		
		// Configure the left axis
		getAxisLeft().setLabelCount(3, true);
		
		// Enable and configure right axis     
        getAxisRight().setDrawLabels(true);
        getAxisRight().setDrawGridLines(true);
        getAxisRight().setLabelCount(3, true);
        getAxisRight().setValueFormatter(new LargeValueFormatter());
        getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
        // The renderer gets the viewport, this right axis and the right-axis transformer, the same
        // three inputs a standard y-axis renderer takes.
        setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(), getAxisRight(), getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency.RIGHT)));     
        
        // Set the step counts for the horizontal
        getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
	}
}
