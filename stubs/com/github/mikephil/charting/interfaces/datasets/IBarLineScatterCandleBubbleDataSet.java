// Stand-in for MPAndroidChart 2.x's IBarLineScatterCandleBubbleDataSet (com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet): a data set of an axis-based chart.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IBarLineScatterCandleBubbleDataSet<T extends Entry> extends IDataSet<T> {
}
