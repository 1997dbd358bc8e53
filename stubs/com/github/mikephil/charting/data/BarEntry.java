// Stand-in for MPAndroidChart 2.x's BarEntry (com.github.mikephil.charting.data.BarEntry): a bar value, or a
// stack of values whose sum is the bar's value.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    private float[] vals;

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }

    public BarEntry(float val, int xIndex, Object data) {
        super(val, xIndex, data);
    }

    public BarEntry(float[] vals, int xIndex) {
        super(sum(vals), xIndex);
        this.vals = vals;
    }

    public float[] getVals() {
        return vals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float v : vals) {
            sum += v;
        }
        return sum;
    }
}
