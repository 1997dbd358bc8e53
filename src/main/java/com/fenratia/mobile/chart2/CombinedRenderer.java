/*
 * Builds the list of sub-renderers that a combined chart draws with. It walks the chart's draw
 * order and adds one renderer for each chart type that has data. Bar, bubble and line data get
 * this package's BarRenderer, BubbleRenderer and ThresholdLineRenderer; candle and scatter data
 * use the library's own renderers.
 */
package com.fenratia.mobile.chart2;

import com.github.mikephil.charting.renderer.ScatterChartRenderer;

import java.util.ArrayList;

public class CombinedRenderer extends com.github.mikephil.charting.renderer.CombinedChartRenderer {

	public CombinedRenderer(com.github.mikephil.charting.charts.CombinedChart chart, com.github.mikephil.charting.animation.ChartAnimator animator,
			com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {

		super(chart, animator, viewPortHandler);

	}

	@Override
	protected void createRenderers(com.github.mikephil.charting.charts.CombinedChart chart, com.github.mikephil.charting.animation.ChartAnimator animator,
			com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {
		// The list is replaced, not appended to, so each call drops renderers made by an earlier
		// call; its order follows getDrawOrder.
		mRenderers = new ArrayList<>();

		for (com.github.mikephil.charting.charts.CombinedChart.DrawOrder renderer : chart.getDrawOrder()) {
			switch (renderer) {

				case BAR:

					// A type whose data is null is skipped, so the list can be shorter than the
					// draw order, or empty.
					if (chart.getBarData() != null)
						mRenderers.add(new BarRenderer(chart, animator, viewPortHandler));
					break;

				case BUBBLE:

					if (chart.getBubbleData() != null)
						mRenderers.add(new BubbleRenderer(chart, animator, viewPortHandler));
					break;

				case LINE:

					if (chart.getLineData() != null)
						mRenderers.add(new ThresholdLineRenderer(chart, animator, viewPortHandler));
					break;

				case CANDLE:

					if (chart.getCandleData() != null)
						mRenderers.add(new com.github.mikephil.charting.renderer.CandleStickChartRenderer(chart, animator, viewPortHandler));
					break;

				case SCATTER:

					if (chart.getScatterData() != null)
						mRenderers.add(new ScatterChartRenderer(chart, animator, viewPortHandler));
					break;
				default:
					break;
			}

		}

	}

}
