// Stand-in for MPAndroidChart 2.x's OnChartValueSelectedListener (com.github.mikephil.charting.listener): told when
// a value is selected or the selection cleared. The app's listeners implement it under three names (the shrunk
// a(..)/a(), onValueSelected/onNothingSelected, onChartValueSelected/onChartNothingSelected), so each name passes
// the call on to the next and a listener gets it under the name it implements.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    default void a(Entry e, int dataSetIndex, Highlight h) {
        onValueSelected(e, dataSetIndex, h);
    }

    default void a() {
        onNothingSelected();
    }

    default void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        onChartValueSelected(e, dataSetIndex, h);
    }

    default void onNothingSelected() {
        onChartNothingSelected();
    }

    default void onChartValueSelected(Entry e, int dataSetIndex, Highlight h) {
    }

    default void onChartNothingSelected() {
    }
}
