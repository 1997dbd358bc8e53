/*
 * Indicator chart set up like the rolling dividend chart: zoom on for both axes, five forced
 * labels on each Y axis, dashed grids from the step fields and an IndicatorRenderer on the right
 * axis. Unlike that chart, the top Y label is left at the library setting.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.fenratia.mobile.chart2.IndicatorRenderer;
import com.fenratia.mobile.chart4.LargeValueFormatter;

public class RollingEPSChart extends IndicatorChart {

	public RollingEPSChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}

	public RollingEPSChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart(context, attrs);
	}

	public RollingEPSChart(Context context) {
		super(context);
		initChart(context, null);
	}

	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);

		// x and y-axes
		setScaleXEnabled(true);
		setScaleYEnabled(true);
		getAxisLeft().setLabelCount(5, true);

		getAxisRight().setValueFormatter(new LargeValueFormatter(false, false, false, false));
		getAxisRight().setLabelCount(5, true);
		getAxisRight().setValueFormatter(new LargeValueFormatter(false, false, false, false));
		getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
		// Once this is installed, IndicatorChart's set and update methods act on this chart
		// instead of doing nothing.
		setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(),
				getAxisRight(), getTransformer(YAxis.AxisDependency.RIGHT)));
		getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);

	}

}
