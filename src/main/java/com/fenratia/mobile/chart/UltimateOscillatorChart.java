package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart2.LimitLineRenderer;
import com.fenratia.mobile.chart4.LargeValueFormatter;

/**
 * Indicator chart configured like SlowStochasticsChart: scaling on, 0 and 100 values on the right
 * axis, LimitLineRenderer.
 */
public class UltimateOscillatorChart extends IndicatorChart {

	public UltimateOscillatorChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}

	public UltimateOscillatorChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart(context, attrs);
	}

	public UltimateOscillatorChart(Context context) {
		super(context);
		initChart(context, null);
	}

	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);

		// x and y-axes
		setScaleXEnabled(true);
		setScaleYEnabled(true);
		getAxisLeft().a(3, false);

		getAxisRight().a(new LargeValueFormatter(true, true, false, false));
		getAxisRight().a(primaryStep, secondaryStep, tertiaryStep);
		getAxisRight().c(0f);
		getAxisRight().d(100f);
		getAxisRight().g(true);
		getAxisRight().d(true);
		// This reads d() from the existing right-axis renderer before replacing it, so the order
		// with super.initChart matters.
		setRendererRightYAxis(new LimitLineRenderer(getViewPortHandler(),
				getAxisRight(), getRendererRightYAxis().getTransformer(), false));
		getXAxis().a(primaryStep, secondaryStep, tertiaryStep);

	}
}
