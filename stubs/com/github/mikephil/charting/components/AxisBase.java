// Stand-in for MPAndroidChart 2.x's AxisBase (com.github.mikephil.charting.components.AxisBase): what an axis keeps
// (grid lines, axis line, labels, limit lines).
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
    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /** Sets whether the axis line is drawn. */
    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** Adds a limit line. */
    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    /** Removes every limit line. */
    public void removeAllLimitLines() {
        limitLines.clear();
    }

    /** The limit lines. */
    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    /** Sets whether labels are drawn. */
    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean limitLinesBehindData;

    /** Sets whether limit lines are drawn behind the data. */
    public void setDrawLimitLinesBehindData(boolean enabled) {
        limitLinesBehindData = enabled;
    }

    public boolean drawZeroLine;

    /** Sets whether a line is drawn at the zero value. */
    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    /** Draws the grid lines dashed: dash length, gap length, phase. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }
}
