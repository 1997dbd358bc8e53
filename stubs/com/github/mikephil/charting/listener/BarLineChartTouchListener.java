// Stand-in for MPAndroidChart 2.x's BarLineChartTouchListener (com.github.mikephil.charting.listener): the touch
// handling of an axis-based chart. It turns the chart's touches into gestures (taps); it neither drags nor zooms.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {

    protected final Matrix touchMatrix;
    private final GestureDetector gestureDetector;

    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix) {
        super(chart);
        this.touchMatrix = touchMatrix;
        gestureDetector = new GestureDetector(chart.getContext(), this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
