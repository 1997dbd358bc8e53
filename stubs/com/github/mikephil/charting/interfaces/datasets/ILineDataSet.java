// Stand-in for MPAndroidChart 2.x's ILineDataSet (com.github.mikephil.charting.interfaces.datasets.ILineDataSet): the
// data set of a line chart. Members keep the shrunk names the app's code calls.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IBarLineScatterCandleBubbleDataSet<Entry> {

    /** Whether the line is drawn in steps. */
    boolean I();

    /** Whether the line is dashed. */
    boolean h();

    /** Whether the area under the line is filled. */
    boolean S();

    /** The fill drawable, or null. */
    Drawable P();

    /** The fill alpha. */
    int Q();
}
