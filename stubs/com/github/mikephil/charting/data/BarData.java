// Stand-in for MPAndroidChart 2.x's BarData (com.github.mikephil.charting.data.BarData): the x-labels and bar series of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {

    public BarData() {
        super();
    }

    public BarData(List<String> xVals, List<IBarDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public BarData(List<String> xVals, IBarDataSet dataSet) {
        super(xVals, new ArrayList<IBarDataSet>(Arrays.asList(dataSet)));
    }

    public BarData(String[] xVals, IBarDataSet dataSet) {
        this(new ArrayList<String>(Arrays.asList(xVals)), dataSet);
    }
}
