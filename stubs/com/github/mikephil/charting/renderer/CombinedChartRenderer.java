// Stand-in for MPAndroidChart 2.x's CombinedChartRenderer (com.github.mikephil.charting.renderer.CombinedChartRenderer): draws a combined chart through one renderer per kind of data.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartRenderer extends DataRenderer {

    protected List<DataRenderer> a;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        a(chart, animator, viewPortHandler);
    }

    protected void a(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        a = new ArrayList<DataRenderer>();
    }
}
