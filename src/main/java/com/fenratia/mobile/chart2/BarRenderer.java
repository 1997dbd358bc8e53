/*
 * Bar renderer that behaves like the library's bar chart renderer, except that its constructor
 * also calls initBuffers() itself.
 */
package com.fenratia.mobile.chart2;

public class BarRenderer extends com.github.mikephil.charting.renderer.BarChartRenderer {

    public BarRenderer(com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider chart, com.github.mikephil.charting.animation.ChartAnimator animator,
            com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler) {

        super(chart, animator, viewPortHandler);

        // initBuffers() runs once, right after the superclass is built.
        initBuffers();
    }
}
