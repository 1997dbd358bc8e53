// Stand-in for MPAndroidChart 2.x's CombinedChartRenderer (com.github.mikephil.charting.renderer.CombinedChartRenderer):
// one renderer per kind of data a combined chart holds, in its draw order. Fields and members take the library's names.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartRenderer extends DataRenderer {

    /** The renderers. */
    protected List<DataRenderer> mRenderers;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        createRenderers(chart, animator, viewPortHandler);
    }

    /** Makes a renderer for each kind of data the chart holds. */
    protected void createRenderers(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mRenderers = new ArrayList<DataRenderer>();
        for (CombinedChart.DrawOrder order : chart.getDrawOrder()) {
            if (order == CombinedChart.DrawOrder.BAR && chart.getBarData() != null) {
                mRenderers.add(new BarChartRenderer(chart, animator, viewPortHandler));
            } else if (order == CombinedChart.DrawOrder.BUBBLE && chart.getBubbleData() != null) {
                mRenderers.add(new BubbleChartRenderer(chart, animator, viewPortHandler));
            } else if (order == CombinedChart.DrawOrder.LINE && chart.getLineData() != null) {
                mRenderers.add(new LineChartRenderer(chart, animator, viewPortHandler));
            } else if (order == CombinedChart.DrawOrder.CANDLE && chart.getCandleData() != null) {
                mRenderers.add(new CandleStickChartRenderer(chart, animator, viewPortHandler));
            }
        }
    }

    public List<DataRenderer> getSubRenderers() {
        return mRenderers;
    }
}
