// Stand-in for MPAndroidChart 2.x's YAxis (com.github.mikephil.charting.components.YAxis): one y axis's settings and
// range.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency dependency;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    private YAxisValueFormatter valueFormatter;
    private float customMin = Float.NaN;
    private float customMax = Float.NaN;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean showOnlyMinMax;
    private boolean granularityEnabled;
    private boolean startAtZero = true;
    private boolean drawTopLabel = true;
    private float granularity = 1f;
    public float axisMinimum;
    public float axisMaximum;
    /** The label values. */
    public float[] mEntries = new float[]{};
    /** The number of label values. */
    public int mEntryCount;
    /** The decimals of the labels. */
    public int mDecimals;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    /** Sets the space above the largest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    /** Sets the space below the smallest value, in percent of the range. */
    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public YAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Takes the data's range, widened by the top and bottom space. */
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.max(1f, Math.abs(dataMax));
        }
        if (startAtZero && Float.isNaN(customMin)) {
            dataMin = Math.min(0f, dataMin);
            dataMax = Math.max(0f, dataMax);
            range = Math.max(range, Math.abs(dataMax - dataMin));
        }
        axisMinimum = Float.isNaN(customMin) ? dataMin - range / 100f * spaceBottom : customMin;
        axisMaximum = Float.isNaN(customMax) ? dataMax + range / 100f * spaceTop : customMax;
    }

    /** Sets a fixed bottom of the axis. */
    public void setAxisMinValue(float min) {
        customMin = min;
    }

    /** Sets a fixed top of the axis. */
    public void setAxisMaxValue(float max) {
        customMax = max;
    }

    /** Drops the fixed bottom of the axis. */
    public void resetAxisMinValue() {
        customMin = Float.NaN;
    }

    /** Sets whether the axis starts at zero. */
    public void setStartAtZero(boolean enabled) {
        startAtZero = enabled;
    }

    /** Sets whether the top label is drawn. */
    public void setDrawTopYLabelEntry(boolean enabled) {
        drawTopLabel = enabled;
    }

    /** Sets the label formatter. */
    public void setValueFormatter(YAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    /** The number of labels. */
    public int getLabelCount() {
        return labelCount;
    }

    /** Whether the label interval has a lower bound. */
    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    /** The lower bound of the label interval. */
    public float getGranularity() {
        return granularity;
    }

    /** Whether exactly the label count is drawn. */
    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    /** Whether only the smallest and largest labels are drawn. */
    public boolean isShowOnlyMinMaxEnabled() {
        return showOnlyMinMax;
    }
}
