// Stand-in for MPAndroidChart 2.x's LineData (com.github.mikephil.charting.data.LineData): the x-labels and line series of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData extends BarLineScatterCandleBubbleData<ILineDataSet> {

    public LineData(String[] xVals) {
        super(xVals);
    }

    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public LineData(String[] xVals, List<ILineDataSet> dataSets) {
        super(new ArrayList<String>(Arrays.asList(xVals)), dataSets);
    }

    public LineData(List<String> xVals, ILineDataSet dataSet) {
        super(xVals, new ArrayList<ILineDataSet>(Arrays.asList(dataSet)));
    }

    public LineData(String[] xVals, ILineDataSet dataSet) {
        this(new ArrayList<String>(Arrays.asList(xVals)), dataSet);
    }
}
