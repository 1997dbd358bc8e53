// Stand-in for MPAndroidChart 2.x's IBarDataSet (com.github.mikephil.charting.interfaces.datasets.IBarDataSet): the data set of a bar.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IBarLineScatterCandleBubbleDataSet<BarEntry> {
}
