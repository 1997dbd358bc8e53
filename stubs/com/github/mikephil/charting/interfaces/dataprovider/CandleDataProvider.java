// Stand-in for MPAndroidChart 2.x's CandleDataProvider (com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider): what a chart with CandleData gives its renderers.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface CandleDataProvider extends BarLineScatterCandleBubbleDataProvider {
}
