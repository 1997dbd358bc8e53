// Stand-in for MPAndroidChart 2.x's Highlight (com.github.mikephil.charting.highlight.Highlight): which value
// (x-index, value, entry, data set, stack) is selected.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final int xIndex;
    private final float value;
    private final int dataIndex;
    private final int dataSetIndex;
    private final int stackIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        this(xIndex, Float.NaN, -1, dataSetIndex, -1);
    }

    public Highlight(int xIndex, float value, int dataIndex, int dataSetIndex, int stackIndex) {
        this.xIndex = xIndex;
        this.value = value;
        this.dataIndex = dataIndex;
        this.dataSetIndex = dataSetIndex;
        this.stackIndex = stackIndex;
    }

    /** The x-index. */
    public int getXIndex() {
        return xIndex;
    }

    /** The value. */
    public float getValue() {
        return value;
    }

    /** The entry's index in its set. */
    public int getDataIndex() {
        return dataIndex;
    }

    /** The data set's index. */
    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** The stack index. */
    public int getStackIndex() {
        return stackIndex;
    }
}
