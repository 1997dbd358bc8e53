// Stand-in for MPAndroidChart 2.x's BubbleData (com.github.mikephil.charting.data.BubbleData): the x-labels and bubble series of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BubbleData extends BarLineScatterCandleBubbleData<IBubbleDataSet> {

    public BubbleData() {
        super();
    }

    public BubbleData(List<String> xVals) {
        super(xVals);
    }

    public BubbleData(String[] xVals) {
        super(xVals);
    }

    public BubbleData(List<String> xVals, List<IBubbleDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public BubbleData(String[] xVals, List<IBubbleDataSet> dataSets) {
        super(new ArrayList<String>(Arrays.asList(xVals)), dataSets);
    }

    public BubbleData(List<String> xVals, IBubbleDataSet dataSet) {
        super(xVals, new ArrayList<IBubbleDataSet>(Arrays.asList(dataSet)));
    }

    public BubbleData(String[] xVals, IBubbleDataSet dataSet) {
        this(new ArrayList<String>(Arrays.asList(xVals)), dataSet);
    }

    /** Sets the outline width of a highlighted bubble in every set. */
    public void a(float width) {
        for (IBubbleDataSet set : dataSets) {
            if (set instanceof BubbleDataSet) {
                ((BubbleDataSet) set).a(width);
            }
        }
    }
}
