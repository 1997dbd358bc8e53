// Stand-in for MPAndroidChart 2.x's OnChartGestureListener (com.github.mikephil.charting.listener): told of the chart's
// touch gestures.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {

    /** A single tap on the chart. */
    void onChartSingleTapped(MotionEvent me);
}
