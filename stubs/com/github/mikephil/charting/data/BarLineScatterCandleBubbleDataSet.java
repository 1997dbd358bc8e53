// Stand-in for MPAndroidChart 2.x's BarLineScatterCandleBubbleDataSet (com.github.mikephil.charting.data.BarLineScatterCandleBubbleDataSet): a data set of an axis-based chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.List;

public abstract class BarLineScatterCandleBubbleDataSet<T extends Entry> extends DataSet<T> implements IBarLineScatterCandleBubbleDataSet<T> {

    public BarLineScatterCandleBubbleDataSet(List<T> yVals, String label) {
        super(yVals, label);
    }
}
