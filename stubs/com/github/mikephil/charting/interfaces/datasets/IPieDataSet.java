// Stand-in for MPAndroidChart 2.x's IPieDataSet (com.github.mikephil.charting.interfaces.datasets.IPieDataSet): the
// data set of a pie chart. Members keep the shrunk names the app's code calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IPieDataSet extends IDataSet<Entry> {

    /** Space between slices, in degrees. */
    float b();

    /** How far a selected slice moves out. */
    float c();
}
