// Stand-in for MPAndroidChart 2.x's ILineDataSet (com.github.mikephil.charting.interfaces.datasets.ILineDataSet): the
// data set of a line chart.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IBarLineScatterCandleBubbleDataSet<Entry> {

    /** Whether the line is drawn in steps. */
    boolean isDrawSteppedEnabled();

    /** Whether the line is dashed. */
    boolean isDashedLineEnabled();

    /** Whether the area under the line is filled. */
    boolean isDrawFilledEnabled();

    /** The fill drawable, or null. */
    Drawable getFillDrawable();

    /** The fill alpha. */
    int getFillAlpha();
}
