// Stand-in for MPAndroidChart 2.x's BubbleData (com.github.mikephil.charting.data.BubbleData): the x-labels and bubble series of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

import java.util.List;

public class BubbleData extends BarLineScatterCandleBubbleData<IBubbleDataSet> {

    public BubbleData(List<String> xVals, List<IBubbleDataSet> dataSets) {
        super(xVals, dataSets);
    }

    /** Sets the outline width of a highlighted bubble in every set. */
    public void setHighlightCircleWidth(float width) {
        for (IBubbleDataSet set : dataSets) {
            if (set instanceof BubbleDataSet) {
                ((BubbleDataSet) set).setHighlightCircleWidth(width);
            }
        }
    }
}
