/*
 * Indicator chart with the same setup as the slow stochastics chart: zoom on and three left
 * labels. The right axis is fixed at 0 to 100 with a zero line and limit lines behind the data,
 * and the grids are dashed using the step fields.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart2.LimitLineRenderer;
import com.fenratia.mobile.chart4.LargeValueFormatter;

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
		getAxisLeft().setLabelCount(3, false);

		getAxisRight().setValueFormatter(new LargeValueFormatter(true, true, false, false));
		getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
		getAxisRight().setAxisMinValue(0f);
		getAxisRight().setAxisMaxValue(100f);
		getAxisRight().setDrawZeroLine(true);
		getAxisRight().setDrawLimitLinesBehindData(true);
		// Reuses the current renderer's transformer, read before setRendererRightYAxis replaces
		// it; the last argument false matches the slow stochastics chart.
		setRendererRightYAxis(new LimitLineRenderer(getViewPortHandler(),
				getAxisRight(), getRendererRightYAxis().getTransformer(), false));
		getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);

	}
}
