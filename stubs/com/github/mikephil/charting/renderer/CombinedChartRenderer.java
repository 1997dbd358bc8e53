// Stand-in for MPAndroidChart 2.x's CombinedChartRenderer (com.github.mikephil.charting.renderer.CombinedChartRenderer):
// one renderer per kind of data a combined chart holds, in its draw order. Fields and members keep the shrunk names the
// app's code uses.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartRenderer extends DataRenderer {

    /** The renderers. */
    protected List<DataRenderer> a;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        a(chart, animator, viewPortHandler);
    }

    /** Makes a renderer for each kind of data the chart holds. */
    protected void a(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        a = new ArrayList<DataRenderer>();
        for (CombinedChart.DrawOrder order : chart.getDrawOrder()) {
            if (order == CombinedChart.DrawOrder.BAR && chart.getBarData() != null) {
                a.add(new BarChartRenderer(chart, animator, viewPortHandler));
            } else if (order == CombinedChart.DrawOrder.BUBBLE && chart.getBubbleData() != null) {
                a.add(new BubbleChartRenderer(chart, animator, viewPortHandler));
            } else if (order == CombinedChart.DrawOrder.LINE && chart.getLineData() != null) {
                a.add(new LineChartRenderer(chart, animator, viewPortHandler));
            } else if (order == CombinedChart.DrawOrder.CANDLE && chart.getCandleData() != null) {
                a.add(new CandleStickChartRenderer(chart, animator, viewPortHandler));
            }
        }
    }

    public List<DataRenderer> getSubRenderers() {
        return a;
    }
}
