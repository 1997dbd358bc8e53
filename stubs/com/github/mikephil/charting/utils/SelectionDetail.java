// Stand-in for MPAndroidChart 2.x's SelectionDetail (com.github.mikephil.charting.utils.SelectionDetail): a candidate
// value of a touch selection.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class SelectionDetail {

    /** Pixel y. */
    public float y;
    /** The value. */
    public float val;
    /** The entry's index in its set. */
    public int dataIndex;
    /** The data set's index. */
    public int dataSetIndex;
    /** The data set. */
    public IDataSet dataSet;

    public SelectionDetail(float y, float value, int dataIndex, int dataSetIndex, IDataSet dataSet) {
        this.y = y;
        this.val = value;
        this.dataIndex = dataIndex;
        this.dataSetIndex = dataSetIndex;
        this.dataSet = dataSet;
    }
}
