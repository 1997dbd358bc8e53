// Stand-in for MPAndroidChart 2.x's IBubbleDataSet (com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet):
// the data set of a bubble chart. Members keep the shrunk names the app's code calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BubbleEntry;

public interface IBubbleDataSet extends IBarLineScatterCandleBubbleDataSet<BubbleEntry> {

    /** Outline width of a highlighted bubble. */
    float b();

    /** Largest bubble size of the set. */
    float e();

    /** Whether sizes are drawn relative to the largest. */
    boolean f();
}
