// Stand-in for MPAndroidChart 2.x's IPieDataSet (com.github.mikephil.charting.interfaces.datasets.IPieDataSet): the
// data set of a pie chart.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IPieDataSet extends IDataSet<Entry> {

    /** Space between slices, in degrees. */
    float getSliceSpace();

    /** How far a selected slice moves out. */
    float getSelectionShift();
}
