// Stand-in for MPAndroidChart 2.x's BarDataProvider (com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider): what a chart with BarData gives its renderers.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface BarDataProvider extends BarLineScatterCandleBubbleDataProvider {
}
