// Stand-in for MPAndroidChart 2.x's PieData (com.github.mikephil.charting.data.PieData): the labels and the one
// slice set of a pie.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PieData extends ChartData<IPieDataSet> {

    public PieData(List<String> xVals, IPieDataSet dataSet) {
        super(xVals, new ArrayList<IPieDataSet>(Arrays.asList(dataSet)));
    }

    public IPieDataSet getDataSet() {
        return dataSets.get(0);
    }
}
