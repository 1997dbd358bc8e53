// Stand-in for MPAndroidChart 2.x's BarChartRenderer (com.github.mikephil.charting.renderer.BarChartRenderer): draws
// the bars of a bar chart.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {

    /** The chart. */
    protected BarDataProvider mChart;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    /** Readies the renderer for the chart's current data; the plain renderer keeps no buffers. */
    public void initBuffers() {
    }
}
