// Stand-in for MPAndroidChart 2.x's SelectionDetail (com.github.mikephil.charting.utils.SelectionDetail): a candidate
// value of a touch selection; its fields keep the shrunk names the app's code reads.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class SelectionDetail {

    /** Pixel y. */
    public float a;
    /** The value. */
    public float b;
    /** The entry's index in its set. */
    public int c;
    /** The data set's index. */
    public int d;
    /** The data set. */
    public IDataSet e;

    public SelectionDetail(float y, float value, int dataIndex, int dataSetIndex, IDataSet dataSet) {
        this.a = y;
        this.b = value;
        this.c = dataIndex;
        this.d = dataSetIndex;
        this.e = dataSet;
    }
}
