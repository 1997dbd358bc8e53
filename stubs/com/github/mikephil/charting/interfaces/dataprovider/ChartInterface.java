// Stand-in for MPAndroidChart 2.x's ChartInterface (com.github.mikephil.charting.interfaces.dataprovider.ChartInterface): what every chart gives its renderers.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface ChartInterface {
}
