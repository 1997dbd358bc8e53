// Stand-in for MPAndroidChart 2.x's AxisBase (com.github.mikephil.charting.components.AxisBase): what an axis keeps
// (grid lines, axis line, labels, limit lines). Members keep the shrunk names the app's code calls.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    protected List<LimitLine> limitLines = new ArrayList<LimitLine>();
    protected boolean drawGridLines = true;
    protected boolean drawAxisLine = true;
    protected boolean drawLabels = true;
    protected float[] gridDash;

    /** Sets whether grid lines are drawn. */
    public void a(boolean enabled) {
        drawGridLines = enabled;
    }

    /** Sets whether the axis line is drawn. */
    public void b(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** Adds a limit line. */
    public void a(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    /** Removes every limit line. */
    public void h() {
        limitLines.clear();
    }

    /** The limit lines. */
    public List<LimitLine> i() {
        return limitLines;
    }

    /** Sets whether labels are drawn. */
    public void c(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean limitLinesBehindData;

    /** Sets whether limit lines are drawn behind the data. */
    public void d(boolean enabled) {
        limitLinesBehindData = enabled;
    }

    public boolean drawZeroLine;

    /** Sets whether a line is drawn at the zero value. */
    public void g(boolean enabled) {
        drawZeroLine = enabled;
    }

    /** Draws the grid lines dashed: dash length, gap length, phase. */
    public void a(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }
}
