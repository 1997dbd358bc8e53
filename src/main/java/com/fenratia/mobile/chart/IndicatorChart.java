/*
 * Base LineChart for indicator panels: initChart applies the shared look, and subclasses call it
 * from their own constructors and override it to add per-chart settings. The four indicator
 * methods pass values to the right Y-axis renderer only when it is an IndicatorRenderer; with any
 * other renderer they do nothing. The three step fields hold the dash line length, space and phase
 * that subclasses pass to enableGridDashedLine.
 */
package com.fenratia.mobile.chart;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.fenratia.mobile.chart2.IndicatorRenderer;

public class IndicatorChart extends LineChart {

	protected float primaryStep = 1f;
	protected float secondaryStep = 2f;
	protected float tertiaryStep = 2f;

	public IndicatorChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public IndicatorChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndicatorChart(Context context) {
		super(context);
	}

	/**
	 * Same as updateIndicator with appendPlus and autoScaleMinMax both false.
	 */
	public void setIndicatorValue(float value, boolean autoScaleEnabled) {
		if (getRendererRightYAxis() instanceof IndicatorRenderer) {
			((IndicatorRenderer) getRendererRightYAxis()).configure(false, false, value, autoScaleEnabled, getContext());
		}
	}

	/**
	 * Same as updateIndicatorValues with both flags false.
	 */
	public void setIndicatorValues(float[] values) {
		if (getRendererRightYAxis() instanceof IndicatorRenderer) {
			((IndicatorRenderer) getRendererRightYAxis()).configureFromValues(false, false, values, getContext());
		}
	}

	public void updateIndicator(boolean appendPlus, boolean autoScaleMinMax, float value, boolean autoScaleEnabled) {
		if (getRendererRightYAxis() instanceof IndicatorRenderer) {
			((IndicatorRenderer) getRendererRightYAxis()).configure(appendPlus, autoScaleMinMax, value, autoScaleEnabled, getContext());
		}
	}

	public void updateIndicatorValues(boolean appendPlus, boolean autoScaleMinMax, float[] values) {
		if (getRendererRightYAxis() instanceof IndicatorRenderer) {
			((IndicatorRenderer) getRendererRightYAxis()).configureFromValues(appendPlus, autoScaleMinMax, values, getContext());
		}
	}

	/**
	 * Not called by this class's own constructors, so only subclasses that call it get this setup.
	 * init runs first and every setting below is applied after it.
	 */
	public void initChart(Context context, AttributeSet attrs) {
		super.init();
		setViewPortOffsets(0f, 30f, 155f, 53f);
		// Uses the same four offsets as setViewPortOffsets above and as VolumeChart; change them
		// together.
		mViewPortHandler.restrainViewPort(0f, 30f, 155f, 53f);
		getLegend().setEnabled(false);
		setDragEnabled(false);
		setDrawBorders(false);
		setDoubleTapToZoomEnabled(false);
		setDescription("");
		setHighlightPerTapEnabled(false);
		setHighlightPerDragEnabled(false);
		setAutoScaleMinMaxEnabled(false);

		setScaleXEnabled(false);
		setScaleYEnabled(false);

		// y-axes
		getAxisLeft().setEnabled(true);
		// The left axis keeps only its line; labels and grid lines come from the right axis.
		getAxisLeft().setDrawAxisLine(true);
		getAxisLeft().setDrawLabels(false);
		getAxisLeft().setDrawGridLines(false);
		getAxisLeft().setStartAtZero(false);

		getAxisRight().setEnabled(true);
		getAxisRight().setDrawAxisLine(true);
		getAxisRight().setDrawLabels(true);
		getAxisRight().setDrawGridLines(true);
		getAxisRight().setStartAtZero(false);

		getXAxis().setEnabled(true);
		getXAxis().setDrawGridLines(true);
		getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
		getXAxis().setDrawLabels(false);

		setNoDataText(context.getString(R.string.chart_no_data_message));

		invalidate();
	}
}
