/*
 * Receives a tile together with the bounds, item, model and elements it was just bound to.
 */
package com.fenratia.mobile.chart.heatmap;

import com.fenratia.mobile.chart.ChartBounds;

import java.util.List;

public interface HeatmapUpdateListener {
	void onUpdate(ChartBounds viewport, HeatmapTileView childView, DataItem dataItem, HeatmapModel dataModel, List<LayoutElement> visualList);
}
