// Stand-in for MPAndroidChart 2.x's Entry (com.github.mikephil.charting.data.Entry): a value at an x-index.
package com.github.mikephil.charting.data;

public class Entry {

    private float val;
    private int xIndex;
    private Object data;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public Entry(float val, int xIndex, Object data) {
        this(val, xIndex);
        this.data = data;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }

    /** The attached data. */
    public Object getData() {
        return data;
    }
}
