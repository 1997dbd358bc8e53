/*
 * Indicator chart with zoom enabled and three unforced left-axis labels. The right axis is fixed
 * to a 0 to 100 scale with a zero line and limit lines drawn behind the data. Its renderer becomes
 * a LimitLineRenderer built with false as the last argument, where the relative strength chart
 * passes true.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart2.LimitLineRenderer;
import com.fenratia.mobile.chart4.LargeValueFormatter;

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
		getAxisLeft().setLabelCount(3, false);

		getAxisRight().setValueFormatter(new LargeValueFormatter(true, true, false, false));
		getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
		getAxisRight().setAxisMinValue(0f);
		getAxisRight().setAxisMaxValue(100f);
		getAxisRight().setDrawZeroLine(true);
		getAxisRight().setDrawLimitLinesBehindData(true);
		// The transformer is read from the renderer being replaced, before the setter swaps in the
		// new one.
		setRendererRightYAxis(new LimitLineRenderer(getViewPortHandler(),
				getAxisRight(), getRendererRightYAxis().getTransformer(), false));
		getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);

	}
}
