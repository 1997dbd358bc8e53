// Stand-in for MPAndroidChart 2.x's DataSet (com.github.mikephil.charting.data.DataSet): a list of entries with
// their y range, label, colours and axis.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    public enum Rounding {
        UP, DOWN, CLOSEST
    }

    protected List<T> yVals;
    protected String label;
    protected List<Integer> colors = new ArrayList<Integer>();
    protected List<Integer> valueColors = new ArrayList<Integer>();
    protected YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    protected boolean visible = true;
    protected boolean drawValues = true;
    protected float valueTextSize = 17f;

    public DataSet(List<T> yVals, String label) {
        this.yVals = yVals == null ? new ArrayList<T>() : yVals;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        valueColors.add(Color.BLACK);
    }

    @Override
    public int getEntryCount() {
        return yVals.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return yVals.get(index);
    }

    @Override
    public T getEntryForXIndex(int xIndex) {
        return getEntryForXIndex(xIndex, Rounding.CLOSEST);
    }

    /** The entry at an x-index; without one, the nearest before (DOWN), after (UP) or either side (CLOSEST). */
    public T getEntryForXIndex(int xIndex, Rounding rounding) {
        T best = null;
        for (T entry : yVals) {
            int x = entry.getXIndex();
            if (x == xIndex) {
                return entry;
            }
            boolean side = rounding == Rounding.CLOSEST || (rounding == Rounding.DOWN ? x < xIndex : x > xIndex);
            if (side && (best == null || Math.abs(x - xIndex) < Math.abs(best.getXIndex() - xIndex))) {
                best = entry;
            }
        }
        return best;
    }

    @Override
    public int getEntryIndex(T entry) {
        return yVals.indexOf(entry);
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    @Override
    public int getColor() {
        return colors.get(0);
    }

    @Override
    public int getValueTextColor(int index) {
        return valueColors.get(index % valueColors.size());
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    /** Sets whether values are drawn. */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    /** Sets one colour for the whole set. */
    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /** Sets one colour for the whole set with the given alpha. */
    public void setColor(int color, int alpha) {
        setColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setValueTextColor(int color) {
        valueColors.clear();
        valueColors.add(color);
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /**
     * For an empty set this gives Float.MAX_VALUE (and getYMax gives -Float.MAX_VALUE), worked out
     * on each call; MPAndroidChart 2.x's DataSet keeps its cached minimum and maximum at 0 for an
     * empty set.
     */
    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T entry : yVals) {
            min = Math.min(min, entry.getVal());
        }
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T entry : yVals) {
            max = Math.max(max, entry.getVal());
        }
        return max;
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public float getYValForXIndex(int xIndex) {
        T entry = getEntryForXIndex(xIndex, Rounding.CLOSEST);
        return entry != null && entry.getXIndex() == xIndex ? entry.getVal() : Float.NaN;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** Sets the y axis the set is drawn against. */
    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    /** Sets the colours. */
    public void setColors(int[] colors) {
        this.colors = new ArrayList<Integer>();
        for (int color : colors) {
            this.colors.add(color);
        }
    }
}
