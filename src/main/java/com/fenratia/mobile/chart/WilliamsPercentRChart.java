/*
 * Indicator chart with zoom on, three left-axis labels, dashed grids from the step fields and
 * limit lines drawn behind the data by a LimitLineRenderer. Unlike the other limit-line charts, it
 * sets no 0 to 100 range and no zero line, so the right axis keeps its automatic bounds.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart2.LimitLineRenderer;
import com.fenratia.mobile.chart4.LargeValueFormatter;

public class WilliamsPercentRChart extends IndicatorChart {

	public WilliamsPercentRChart(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}

	public WilliamsPercentRChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart(context, attrs);
	}

	public WilliamsPercentRChart(Context context) {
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
		getAxisRight().setDrawLimitLinesBehindData(true);
		// The transformer comes from the renderer being replaced and is read before the setter
		// runs.
		setRendererRightYAxis(new LimitLineRenderer(getViewPortHandler(),
				getAxisRight(), getRendererRightYAxis().getTransformer(), false));
		getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);

	}
}
