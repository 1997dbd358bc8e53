/*
 * Every constructor configures a CombinedChart to be draggable with pinch zoom and tap
 * highlighting, with no legend or description. Only the right Y axis and the bottom X axis are
 * shown, both with dashed grids. The right axis is drawn by a YAxisRenderer, which updateRightAxis
 * later reconfigures.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.fenratia.mobile.chart2.YAxisRenderer;

public class QuoteMasterChart extends CombinedChart {

	public QuoteMasterChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		configureChart(context);
	}

	public QuoteMasterChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		configureChart(context);
	}

	public QuoteMasterChart(Context context) {
		super(context);
		configureChart(context);
	}

	public void updateRightAxis(boolean colored, boolean annotate,
			float originValue, boolean autoScale) {
		// Assumes the renderer is still the YAxisRenderer installed in configureChart; any other
		// renderer makes this cast throw. annotate is passed before colored, the reverse of this
		// method's parameter order.
		YAxisRenderer axisRendered = (YAxisRenderer) getRendererRightYAxis();
		axisRendered.configure(annotate, colored, originValue, autoScale,
				getContext());
	}

	private void configureChart(Context context) {
		getLegend().setEnabled(false);
		setDragEnabled(true);
		setDrawBorders(false);
		setDoubleTapToZoomEnabled(false);
		setHighlightPerTapEnabled(true);
		setHighlightPerDragEnabled(false);
		setPinchZoom(true);
		setDescription("");
		setAutoScaleMinMaxEnabled(false);
		setBackgroundColor(Color.TRANSPARENT);

		setViewPortOffsets(0f, 30f, 155f, 53f);

		// y-axis

		getAxisLeft().setEnabled(false);
		getAxisLeft().setDrawAxisLine(false);
		getAxisLeft().setDrawTopYLabelEntry(false);
		getAxisLeft().setLabelCount(6, false);

		getAxisRight().setDrawAxisLine(false);
		getAxisRight().setStartAtZero(false);
		// force is false, so six is a target count and not an exact one.
		getAxisRight().setLabelCount(6, false);
		getAxisRight().enableGridDashedLine(1f, 2f, 2f);
		// Built with the chart's own right-axis transformer, so the renderer maps values the same
		// way as the right-axis data.
		setRendererRightYAxis(new YAxisRenderer(getViewPortHandler(),
				getAxisRight(), getTransformer(YAxis.AxisDependency.RIGHT)));

		getXAxis().setEnabled(true);
		getXAxis().setDrawGridLines(true);
		getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
		getXAxis().setDrawLabels(true);
		getXAxis().setAvoidFirstLastClipping(true);
		getXAxis().enableGridDashedLine(1f, 2f, 2f);

	}

}
