// Stand-in for MPAndroidChart 2.x's BarLineScatterCandleBubbleData (com.github.mikephil.charting.data.BarLineScatterCandleBubbleData): the data of an axis-based chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;

import java.util.List;

public abstract class BarLineScatterCandleBubbleData<T extends IBarLineScatterCandleBubbleDataSet<? extends Entry>> extends ChartData<T> {

    public BarLineScatterCandleBubbleData() {
        super();
    }

    public BarLineScatterCandleBubbleData(List<String> xVals) {
        super(xVals);
    }

    public BarLineScatterCandleBubbleData(String[] xVals) {
        super(xVals);
    }

    public BarLineScatterCandleBubbleData(List<String> xVals, List<T> dataSets) {
        super(xVals, dataSets);
    }
}
