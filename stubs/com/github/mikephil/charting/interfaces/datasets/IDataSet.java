// Stand-in for MPAndroidChart 2.x's IDataSet (com.github.mikephil.charting.interfaces.datasets.IDataSet): a set of
// entries with its label, colours and axis. Members keep the shrunk names the app's code calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    /** Number of entries. */
    int C();

    /** Entry at a list index. */
    T n(int index);

    /** Entry at an x-index, or the nearest one before it. */
    T m(int xIndex);

    /** List index of an entry. */
    int e(T entry);

    /** Colour for a list index. */
    int e(int index);

    /** First colour. */
    int p();

    /** Value text colour for a list index. */
    int i(int index);

    /** Whether the set is shown. */
    boolean s();

    /** The y axis the set is drawn against. */
    YAxis.AxisDependency z();

    float getYMin();

    float getYMax();

    /** The colours. */
    java.util.List<Integer> n();

    /** Smallest value. */
    float F();

    /** Largest value. */
    float G();

    /** Entry at an x-index, rounded as asked when there is none there. */
    T a(int xIndex, com.github.mikephil.charting.data.DataSet.Rounding rounding);

    /** Value at an x-index (NaN when there is none). */
    float o(int xIndex);

    /** Whether values are drawn. */
    boolean x();
}
