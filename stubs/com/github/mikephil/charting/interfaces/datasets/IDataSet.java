// Stand-in for MPAndroidChart 2.x's IDataSet (com.github.mikephil.charting.interfaces.datasets.IDataSet): a set of
// entries with its label, colours and axis.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    /** Number of entries. */
    int getEntryCount();

    /** Entry at a list index. */
    T getEntryForIndex(int index);

    /** Entry at an x-index, or the nearest one before it. */
    T getEntryForXIndex(int xIndex);

    /** List index of an entry. */
    int getEntryIndex(T entry);

    /** Colour for a list index. */
    int getColor(int index);

    /** First colour. */
    int getColor();

    /** Value text colour for a list index. */
    int getValueTextColor(int index);

    /** Whether the set is shown. */
    boolean isVisible();

    /** The y axis the set is drawn against. */
    YAxis.AxisDependency getAxisDependency();

    float getYMin();

    float getYMax();

    /** The colours. */
    java.util.List<Integer> getColors();

    /** Entry at an x-index, rounded as asked when there is none there. */
    T getEntryForXIndex(int xIndex, com.github.mikephil.charting.data.DataSet.Rounding rounding);

    /** Value at an x-index (NaN when there is none). */
    float getYValForXIndex(int xIndex);

    /** Whether values are drawn. */
    boolean isDrawValuesEnabled();
}
