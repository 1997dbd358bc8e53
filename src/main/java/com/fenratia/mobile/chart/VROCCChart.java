/*
 * Indicator chart with exactly three evenly spaced labels on each Y axis, a default
 * LargeValueFormatter, dashed grids from the step fields and an IndicatorRenderer on the right
 * axis. Zoom stays off and no fixed range is set.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.fenratia.mobile.chart2.IndicatorRenderer;
import com.fenratia.mobile.chart4.LargeValueFormatter;

public class VROCCChart extends IndicatorChart {

	public VROCCChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}

	public VROCCChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart(context, attrs);
	}

	public VROCCChart(Context context) {
		super(context);
		initChart(context, null);
	}

	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);

		// x and y-axes
		getAxisLeft().setLabelCount(3, true);

		getAxisRight().setLabelCount(3, true);
		// Uses the no-argument formatter, while the sibling charts pass four flags.
		getAxisRight().setValueFormatter(new LargeValueFormatter());
		getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
		setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(),
				getAxisRight(), getTransformer(YAxis.AxisDependency.RIGHT)));
		getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);

	}

}
