/*
 * Indicator chart whose Y axes start at zero, with five unforced labels and dashed grids on both Y
 * axes and the X axis. The right axis uses an IndicatorRenderer, so IndicatorChart's set and
 * update methods reach it. Zoom stays off as IndicatorChart set it.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.fenratia.mobile.chart2.IndicatorRenderer;
import com.fenratia.mobile.chart4.LargeValueFormatter;

public class RevenuesChart extends IndicatorChart {

	public RevenuesChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initChart(context, attrs);
	}

	public RevenuesChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart(context, attrs);
	}

	public RevenuesChart(Context context) {
		super(context);
		initChart(context, null);
	}

	@Override
	public void initChart(Context context, AttributeSet attrs) {
		super.initChart(context, attrs);

		// x and y-axes
		getAxisLeft().enableGridDashedLine(1f, 2f, 2f);
		getAxisLeft().setAxisMinValue(0f);
		getAxisLeft().setDrawTopYLabelEntry(false);
		getAxisLeft().setLabelCount(5, false);

		getAxisRight().setValueFormatter(new LargeValueFormatter(true, false, false, false));
		// The literals 1, 2, 2 equal the default step fields that the sibling charts pass.
		getAxisRight().enableGridDashedLine(1f, 2f, 2f);
		getAxisRight().setAxisMinValue(0f);
		getAxisRight().setDrawTopYLabelEntry(false);
		getAxisRight().setLabelCount(5, false);
		// Replaces the renderer after the axis is set up; the new renderer reads the same axis
		// object.
		setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(),
				getAxisRight(), getTransformer(YAxis.AxisDependency.RIGHT)));

		getXAxis().enableGridDashedLine(1f, 2f, 2f);

	}
}
