// Stand-in for MPAndroidChart 2.x's CandleDataSet (com.github.mikephil.charting.data.CandleDataSet): the entries of one series.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

public class CandleDataSet extends BarLineScatterCandleBubbleDataSet<CandleEntry> implements ICandleDataSet {

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }
}
