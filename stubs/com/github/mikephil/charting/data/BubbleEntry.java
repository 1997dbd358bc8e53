// Stand-in for MPAndroidChart 2.x's BubbleEntry (com.github.mikephil.charting.data.BubbleEntry): a value with a
// bubble size.
package com.github.mikephil.charting.data;

public class BubbleEntry extends Entry {

    private float size;

    public BubbleEntry(int xIndex, float val, float size) {
        super(val, xIndex);
        this.size = size;
    }

    public BubbleEntry(int xIndex, float val, float size, Object data) {
        super(val, xIndex, data);
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
