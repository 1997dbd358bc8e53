// Stand-in for MPAndroidChart 2.x's LineDataProvider (com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider): what a chart with LineData gives its renderers.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider extends BarLineScatterCandleBubbleDataProvider {
}
