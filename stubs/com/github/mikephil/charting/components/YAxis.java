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
    public float axisMinimum;
    public float axisMaximum;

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

    public void setValueFormatter(YAxisValueFormatter formatter) {
        valueFormatter = formatter;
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
        axisMinimum = dataMin - range / 100f * spaceBottom;
        axisMaximum = dataMax + range / 100f * spaceTop;
    }
}
