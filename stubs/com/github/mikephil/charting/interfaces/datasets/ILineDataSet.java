// Stand-in for MPAndroidChart 2.x's ILineDataSet (com.github.mikephil.charting.interfaces.datasets.ILineDataSet): the data set of a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IBarLineScatterCandleBubbleDataSet<Entry> {
}
