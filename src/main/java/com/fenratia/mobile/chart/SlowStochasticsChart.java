package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart2.LimitLineRenderer;
import com.fenratia.mobile.chart4.LargeValueFormatter;

/**
 * Indicator chart on the same 0 and 100 right-axis values as RelativeStrengthChart, but passing
 * false to its LimitLineRenderer.
 */
public class SlowStochasticsChart extends IndicatorChart {

	public SlowStochasticsChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}

	public SlowStochasticsChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart(context, attrs);
	}

	public SlowStochasticsChart(Context context) {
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
		// This reuses getRendererRightYAxis().d() from the renderer the base installed, so it has
		// to run after super.initChart.
		setRendererRightYAxis(new LimitLineRenderer(getViewPortHandler(),
				getAxisRight(), getRendererRightYAxis().getTransformer(), false));
		getXAxis().a(primaryStep, secondaryStep, tertiaryStep);

	}
}
