/*
 * Builds a display-only pie chart with touch, rotation, tap highlighting, slice text and the
 * legend all switched off. The description is blanked and the library's logging is turned on.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

public class BalanceTileChart extends PieChart {

    public BalanceTileChart(Context context) {
        super(context);
        this.setupChart(context);
    }

    public BalanceTileChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setupChart(context);
    }

    public BalanceTileChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setupChart(context);
    }

    /**
     * Each constructor calls this after the PieChart constructor returns; the context argument is
     * not read.
     */
    private void setupChart(Context context) {
        setTouchEnabled(false);
        setRotationEnabled(false);
        setDrawSliceText(false);
        setDescription("");
        setHighlightPerTapEnabled(false);
        getLegend().setEnabled(false);
        setLogEnabled(true);
    }

}
