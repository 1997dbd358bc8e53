// Stand-in for MPAndroidChart 2.x's CandleData (com.github.mikephil.charting.data.CandleData): the x-labels and candle series of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CandleData extends BarLineScatterCandleBubbleData<ICandleDataSet> {

    public CandleData() {
        super();
    }

    public CandleData(List<String> xVals) {
        super(xVals);
    }

    public CandleData(String[] xVals) {
        super(xVals);
    }

    public CandleData(List<String> xVals, List<ICandleDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public CandleData(String[] xVals, List<ICandleDataSet> dataSets) {
        super(new ArrayList<String>(Arrays.asList(xVals)), dataSets);
    }

    public CandleData(List<String> xVals, ICandleDataSet dataSet) {
        super(xVals, new ArrayList<ICandleDataSet>(Arrays.asList(dataSet)));
    }

    public CandleData(String[] xVals, ICandleDataSet dataSet) {
        this(new ArrayList<String>(Arrays.asList(xVals)), dataSet);
    }
}
