// Stand-in for MPAndroidChart 2.x's BubbleDataProvider (com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider): what a chart with BubbleData gives its renderers.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BubbleData;

public interface BubbleDataProvider extends BarLineScatterCandleBubbleDataProvider {

    BubbleData getBubbleData();
}
