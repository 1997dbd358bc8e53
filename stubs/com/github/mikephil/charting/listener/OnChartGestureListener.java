// Stand-in for MPAndroidChart 2.x's OnChartGestureListener (com.github.mikephil.charting.listener): told of the chart's
// touch gestures. Members keep the shrunk names the app's code calls.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {

    /** A single tap on the chart. */
    void c(MotionEvent me);
}
