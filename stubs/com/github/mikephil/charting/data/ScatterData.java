// Stand-in for MPAndroidChart 2.x's ScatterData (com.github.mikephil.charting.data.ScatterData): the scatter part of
// a combined chart's data.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

public class ScatterData extends BarLineScatterCandleBubbleData<IBarLineScatterCandleBubbleDataSet<?>> {
}
