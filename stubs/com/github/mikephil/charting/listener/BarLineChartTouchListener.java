// Stand-in for MPAndroidChart 2.x's BarLineChartTouchListener (com.github.mikephil.charting.listener.BarLineChartTouchListener): the touch handling of an axis-based chart.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {

    protected final Matrix touchMatrix;

    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix) {
        super(chart);
        this.touchMatrix = touchMatrix;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
