// Stand-in for MPAndroidChart 2.x's ChartHighlighter (com.github.mikephil.charting.highlight.ChartHighlighter): finds the values under a touch point.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

public class ChartHighlighter<T extends BarLineScatterCandleBubbleDataProvider> {

    protected T mChart;

    public ChartHighlighter(T chart) {
        this.mChart = chart;
    }
}
