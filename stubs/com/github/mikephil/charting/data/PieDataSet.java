// Stand-in for MPAndroidChart 2.x's PieDataSet (com.github.mikephil.charting.data.PieDataSet): the slices of a pie.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<Entry> implements IPieDataSet {

    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public float getSliceSpace() {
        return sliceSpace;
    }

    /** Sets the space between slices, in degrees (0 to 20). */
    public void setSliceSpace(float degrees) {
        sliceSpace = Math.max(0f, Math.min(20f, degrees));
    }

    @Override
    public float getSelectionShift() {
        return selectionShift;
    }
}
