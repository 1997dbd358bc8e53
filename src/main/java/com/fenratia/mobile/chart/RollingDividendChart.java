package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.fenratia.mobile.chart2.IndicatorRenderer;
import com.fenratia.mobile.chart4.LargeValueFormatter;

/**
 * Indicator chart that turns scaling back on and uses an IndicatorRenderer on its right axis.
 */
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

		getAxisLeft().f(false);
		getAxisLeft().a(5, true);

		getAxisRight().a(new LargeValueFormatter(false, false, false, false));
		getAxisRight().a(primaryStep, secondaryStep, tertiaryStep);
		getAxisRight().f(false);
		getAxisRight().a(5, true);
		// An IndicatorRenderer is needed so IndicatorChart's value setters take effect. The others
		// ignore non-IndicatorRenderer renderers.
		setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(),
				getAxisRight(), getTransformer(YAxis.AxisDependency.RIGHT)));

		getXAxis().a(primaryStep, secondaryStep, tertiaryStep);

	}
}
