// Stand-in for MPAndroidChart 2.x's ChartTouchListener (com.github.mikephil.charting.listener.ChartTouchListener): the
// base of a chart's touch handling; it keeps the last gesture and selects touched values.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class ChartTouchListener<T extends Chart<?>> extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, SINGLE_TAP
    }

    /** The last gesture. */
    protected ChartGesture mLastGesture = ChartGesture.NONE;
    /** The chart. */
    protected T mChart;
    /** The last selection. */
    protected Highlight mLastHighlighted;

    public ChartTouchListener(T chart) {
        this.mChart = chart;
    }

    /**
     * Selects the touched value, telling the chart's listener; a touch outside the values or a second touch on the
     * selected one clears the selection, and tells the listener so only when a value was selected.
     */
    protected void performHighlight(Highlight highlight, MotionEvent e) {
        if (highlight == null || (mLastHighlighted != null && highlight.getXIndex() == mLastHighlighted.getXIndex() && highlight.getDataSetIndex() == mLastHighlighted.getDataSetIndex())) {
            if (mChart.valuesToHighlight()) {
                mChart.highlightValue(null, true);
            }
            mLastHighlighted = null;
        } else {
            mChart.highlightValue(highlight, true);
            mLastHighlighted = highlight;
        }
    }

    /** Sets the last selection, as the chart does when it drops its data. */
    public void setLastHighlighted(Highlight highlight) {
        mLastHighlighted = highlight;
    }
}
