// Stand-in for MPAndroidChart 2.x's BarDataSet (com.github.mikephil.charting.data.BarDataSet): the bars of one series.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends BarLineScatterCandleBubbleDataSet<BarEntry> implements IBarDataSet {

    private float barSpacePercent = 15f;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Sets the space between bars, in percent of a bar's width. */
    public void setBarSpacePercent(float percent) {
        barSpacePercent = percent;
    }
}
