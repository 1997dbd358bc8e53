// Stand-in for MPAndroidChart 2.x's IBubbleDataSet (com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet):
// the data set of a bubble chart.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BubbleEntry;

public interface IBubbleDataSet extends IBarLineScatterCandleBubbleDataSet<BubbleEntry> {

    /** Outline width of a highlighted bubble. */
    float getHighlightCircleWidth();

    /** Largest bubble size of the set. */
    float getMaxSize();

    /** Whether sizes are drawn relative to the largest. */
    boolean isNormalizeSizeEnabled();
}
