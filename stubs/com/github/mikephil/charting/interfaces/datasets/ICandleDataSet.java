// Stand-in for MPAndroidChart 2.x's ICandleDataSet (com.github.mikephil.charting.interfaces.datasets.ICandleDataSet): the data set of a candle.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.CandleEntry;

public interface ICandleDataSet extends IBarLineScatterCandleBubbleDataSet<CandleEntry> {
}
