// Stand-in for MPAndroidChart 2.x's CandleDataProvider (com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider): what a chart with CandleData gives its renderers.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.CandleData;

public interface CandleDataProvider extends BarLineScatterCandleBubbleDataProvider {

    CandleData getCandleData();
}
