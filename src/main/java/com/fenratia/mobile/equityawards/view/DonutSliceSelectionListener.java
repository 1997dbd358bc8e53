package com.fenratia.mobile.equityawards.view;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A class that responds to the selection of a slice in the donut chart.  It rotates the
 * chart so that the selected slice is centered at the 12:00 position.
 */
class DonutSliceSelectionListener implements OnChartValueSelectedListener {
    final DashboardDonutChart chart;

    DonutSliceSelectionListener(DashboardDonutChart chart) {
        this.chart = chart;
    }

    @Override
    public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight) {
        // The chart is not clickable only while the empty placeholder is shown, and then
        // selections are ignored.
        if (chart.isClickable()) {
            // Rotate the wheel to the target position by computing an angle that will position the center of
            // the selected section at 12:00.
            float currentAngle = chart.getRotationAngle();
            int index = entry.getXIndex();
            float sliceAngle = chart.getDrawAngles()[index];
            // Absolute angles hold each slice's end, so subtracting half the slice gives its
            // middle. Example: slices of 90 and 270 degrees have ends at 90 and 360, so slice 0's
            // middle is 45 and angleFromZero is 315.
            float sliceStartingAngle = chart.getAbsoluteAngles()[index] - sliceAngle / 2;
            float angleFromZero = 360 - sliceStartingAngle;
            // Adding or subtracting 360 makes the spin take the shorter way. Example: from 10 to
            // 315 the gap is 305, which is over 180, so the target becomes -45: a 55-degree turn
            // back.
            float targetAngle = (angleFromZero - currentAngle > 180
                    ? -360 : (currentAngle - angleFromZero > 180 ? 360 : 0)) + angleFromZero;
            chart.spin(1500, currentAngle, targetAngle, Easing.EasingOption.EaseOutCirc);

            // Forward the selected section to the listener, if one is set.
            if (chart.sliceSelectedListener != null) {
                // The index works for labelResIds because of the parallel lists filled in
                // setViewModel.
                chart.sliceSelectedListener.onSliceSelected(index, chart.labelResIds.get(index));
                chart.sliceSelectedListener.onSelectionChanged(true);
            }

            // Highlight the selected entry and record the interaction.
            chart.highlightValue(highlight);
            // Remembered so onNothingSelected can highlight this slice again.
            chart.selectedEntry = entry;
            if (chart.appDynamicMetricManager != null) {
                chart.appDynamicMetricManager.logTiming("EAC Summary Donut Chart Interaction", 1L);
            }
        }
    }

    @Override
    public void onNothingSelected() {
        // Touching outside a slice highlights the last selected slice again, so the selection is kept.
        if (chart.isClickable() && chart.selectedEntry != null) {
            chart.highlightValue(chart.selectedEntry.getXIndex(), 0);
        }
    }
}
