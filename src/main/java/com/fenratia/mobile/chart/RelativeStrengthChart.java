package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart2.LimitLineRenderer;
import com.fenratia.mobile.chart4.LargeValueFormatter;

/**
 * Indicator chart whose right axis gets the same 0 and 100 values on both ends, plus a
 * LimitLineRenderer.
 */
public class RelativeStrengthChart extends IndicatorChart {

	public RelativeStrengthChart(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}

	public RelativeStrengthChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart(context, attrs);
	}

	public RelativeStrengthChart(Context context) {
		super(context);
		initChart(context, null);
	}

	@Override
	public void initChart(Context context, AttributeSet attrs) {
		// This must come first. The lines below override the base defaults, and the renderer swap
		// reads the renderer the base set.
		super.initChart(context, attrs);

		// x and y-axes
		getAxisLeft().a(5, false);
		getAxisLeft().c(0f);
		getAxisLeft().d(100f);

		getAxisRight().a(new LargeValueFormatter(true, true, false, false));
		getAxisRight().a(primaryStep, secondaryStep, tertiaryStep);
		getAxisRight().c(0f);
		getAxisRight().d(100f);
		getAxisRight().g(true);
		getAxisRight().d(true);
		// This wraps getRendererRightYAxis().d() from the current renderer, so it must follow
		// super.initChart. Passing true here differs from the stochastics charts.
		setRendererRightYAxis(new LimitLineRenderer(getViewPortHandler(),
				getAxisRight(), getRendererRightYAxis().getTransformer(), true));
		getAxisRight().a(5, false);
		getAxisRight().f(false);

		getXAxis().a(primaryStep, secondaryStep, tertiaryStep);
	}
}
