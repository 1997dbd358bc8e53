// Stand-in for MPAndroidChart 2.x's ScatterChartRenderer (com.github.mikephil.charting.renderer.ScatterChartRenderer): draws the data sets of its chart.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * This stub draws nothing, unlike the library's renderer, which draws each point's shape.
 */
public class ScatterChartRenderer extends DataRenderer {

    protected BarLineScatterCandleBubbleDataProvider mChart;

    public ScatterChartRenderer(BarLineScatterCandleBubbleDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }
}
