// Stand-in for MPAndroidChart 2.x's YAxis (com.github.mikephil.charting.components.YAxis): one y axis's settings and
// range. Members keep the shrunk names the app's code calls.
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
    public float[] r = new float[]{};
    /** The number of label values. */
    public int s;
    /** The decimals of the labels. */
    public int t;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    /** Sets the space above the largest value, in percent of the range. */
    public void k(float percent) {
        spaceTop = percent;
    }

    /** Sets the space below the smallest value, in percent of the range. */
    public void l(float percent) {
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
    public void c(float min) {
        customMin = min;
    }

    /** Sets a fixed top of the axis. */
    public void d(float max) {
        customMax = max;
    }

    /** Drops the fixed bottom of the axis. */
    public void s() {
        customMin = Float.NaN;
    }

    /** Sets whether the axis starts at zero. */
    public void k(boolean enabled) {
        startAtZero = enabled;
    }

    /** Sets whether the top label is drawn. */
    public void f(boolean enabled) {
        drawTopLabel = enabled;
    }

    /** Sets the label count, and whether exactly that many are drawn. */
    public void a(int count, boolean force) {
        setLabelCount(count, force);
    }

    /** Sets the label formatter. */
    public void a(YAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    /** The number of labels. */
    public int H() {
        return labelCount;
    }

    /** Whether the label interval has a lower bound. */
    public boolean D() {
        return granularityEnabled;
    }

    /** The lower bound of the label interval. */
    public float E() {
        return granularity;
    }

    /** Whether exactly the label count is drawn. */
    public boolean I() {
        return forceLabels;
    }

    /** Whether only the smallest and largest labels are drawn. */
    public boolean J() {
        return showOnlyMinMax;
    }
}
