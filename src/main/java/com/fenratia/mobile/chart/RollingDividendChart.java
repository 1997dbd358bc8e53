/*
 * Indicator chart with zoom turned back on for both axes and exactly five evenly spaced labels on
 * each Y axis, with the top label hidden. The right axis uses an IndicatorRenderer, so
 * IndicatorChart's update methods configure it. The dashes come from the step fields.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.fenratia.mobile.chart2.IndicatorRenderer;
import com.fenratia.mobile.chart4.LargeValueFormatter;

public class RollingDividendChart extends IndicatorChart {

	public RollingDividendChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}

	public RollingDividendChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart(context, attrs);
	}

	public RollingDividendChart(Context context) {
		super(context);
		initChart(context, null);
	}

	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);

		// x and y-axes
		setScaleXEnabled(true);
		setScaleYEnabled(true);

		getAxisLeft().setDrawTopYLabelEntry(false);
		// force is true here, so the library places exactly five labels rather than picking round
		// values.
		getAxisLeft().setLabelCount(5, true);

		getAxisRight().setValueFormatter(new LargeValueFormatter(false, false, false, false));
		getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
		getAxisRight().setDrawTopYLabelEntry(false);
		getAxisRight().setLabelCount(5, true);
		setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(),
				getAxisRight(), getTransformer(YAxis.AxisDependency.RIGHT)));

		getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);

	}
}
