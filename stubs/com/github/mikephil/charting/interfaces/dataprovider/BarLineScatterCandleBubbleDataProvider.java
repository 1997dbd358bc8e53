// Stand-in for MPAndroidChart 2.x's BarLineScatterCandleBubbleDataProvider
// (com.github.mikephil.charting.interfaces.dataprovider): what an axis-based chart gives its renderers.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.utils.Transformer;

public interface BarLineScatterCandleBubbleDataProvider extends ChartInterface {

    /** The transformer of a y axis. */
    Transformer getTransformer(YAxis.AxisDependency axis);

    BarLineScatterCandleBubbleData getData();

    float getYChartMax();

    float getYChartMin();

    int getMaxVisibleCount();
}
