/*
 * Configures a BarChart with the same frame as IndicatorChart: fixed viewport offsets, no legend,
 * no drag or double-tap zoom, labels only on the right axis, and an X axis on both sides without
 * labels. Both Y axes start at zero with four unforced labels, and the right axis uses an
 * IndicatorRenderer with a LargeValueFormatter. setIndicatorValues forwards values to that
 * renderer.
 */
package com.fenratia.mobile.chart;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.fenratia.mobile.chart2.IndicatorRenderer;
import com.fenratia.mobile.chart4.LargeValueFormatter;

public class VolumeChart extends BarChart {

	public VolumeChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		configureChart(context);
	}

	public VolumeChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		configureChart(context);
	}

	public VolumeChart(Context context) {
		super(context);
		configureChart(context);
	}

	public void setIndicatorValues(float[] values) {

		// Assumes the renderer is still the IndicatorRenderer from configureChart, and the cast
		// throws otherwise. Unlike IndicatorChart, there is no instanceof check, and both flags
		// are always false.
		IndicatorRenderer axisRenderer = (IndicatorRenderer) getRendererRightYAxis();
		axisRenderer.configureFromValues(false, false, values, getContext());
	}

	private void configureChart(Context context) {

		getLegend().setEnabled(false);
		setDragEnabled(false);
		setDrawBorders(false);
		setDoubleTapToZoomEnabled(false);
		setHighlightPerTapEnabled(false);
		setDescription("");
		setAutoScaleMinMaxEnabled(false);

		setViewPortOffsets(0f, 30f, 155f, 53f);
		// These are the same four values IndicatorChart.initChart passes to setViewPortOffsets and mViewPortHandler.restrainViewPort. Change both
		// places together.
		mViewPortHandler.restrainViewPort(0f, 30f, 155f, 53f);

		// y-axes
		getAxisLeft().setEnabled(true);
		getAxisLeft().setDrawAxisLine(true);
		getAxisLeft().setDrawLabels(false);
		getAxisLeft().setDrawGridLines(false);
		getAxisLeft().setStartAtZero(false);
		// The explicit minimum of 0, set after setStartAtZero(false), keeps the bottom of the axis
		// at zero.
		getAxisLeft().setAxisMinValue(0f);
		getAxisLeft().setLabelCount(4, false);
		getAxisRight().setEnabled(true);
		getAxisRight().setDrawLabels(true);
		getAxisRight().setDrawGridLines(true);
		getAxisRight().setStartAtZero(false);
		getAxisRight().setAxisMinValue(0f);
		getAxisRight().setLabelCount(4, false);
		getAxisRight().setValueFormatter(new LargeValueFormatter());
		setRendererRightYAxis(new IndicatorRenderer(getViewPortHandler(),
				getAxisRight(), getTransformer(YAxis.AxisDependency.RIGHT)));
		// Dashes 1, 2, 2 match IndicatorChart's default step fields.
		getAxisRight().enableGridDashedLine(1f, 2f, 2f);

		getXAxis().setEnabled(true);
		getXAxis().setDrawGridLines(true);
		getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
		getXAxis().setDrawLabels(false);
		getXAxis().enableGridDashedLine(1f, 2f, 2f);

		setNoDataText(context
				.getString(R.string.chart_no_data_message));
	}

}
