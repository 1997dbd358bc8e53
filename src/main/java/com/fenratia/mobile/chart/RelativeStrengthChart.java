/*
 * Indicator chart on a fixed 0 to 100 scale. After the shared IndicatorChart setup, both axes are
 * pinned to that range and the right axis gets five labels, a zero line and limit lines drawn
 * behind the data. Its renderer becomes a LimitLineRenderer, and zoom stays off as IndicatorChart
 * left it.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.chart2.LimitLineRenderer;
import com.fenratia.mobile.chart4.LargeValueFormatter;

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
		super.initChart(context, attrs);

		// x and y-axes
		getAxisLeft().setLabelCount(5, false);
		getAxisLeft().setAxisMinValue(0f);
		getAxisLeft().setAxisMaxValue(100f);

		getAxisRight().setValueFormatter(new LargeValueFormatter(true, true, false, false));
		getAxisRight().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
		getAxisRight().setAxisMinValue(0f);
		getAxisRight().setAxisMaxValue(100f);
		getAxisRight().setDrawZeroLine(true);
		getAxisRight().setDrawLimitLinesBehindData(true);
		// The transformer comes from the currently installed renderer and is read as an argument
		// before setRendererRightYAxis replaces it.
		setRendererRightYAxis(new LimitLineRenderer(getViewPortHandler(),
				getAxisRight(), getRendererRightYAxis().getTransformer(), true));
		getAxisRight().setLabelCount(5, false);
		getAxisRight().setDrawTopYLabelEntry(false);

		getXAxis().enableGridDashedLine(primaryStep, secondaryStep, tertiaryStep);
	}
}
