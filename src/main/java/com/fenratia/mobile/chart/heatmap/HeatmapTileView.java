/*
 * A tile that is bound to a data item, its bounds, model and layout elements, and that accepts an
 * update listener.
 */
package com.fenratia.mobile.chart.heatmap;

import android.view.View;

import com.fenratia.mobile.chart.ChartBounds;

import java.util.List;

public interface HeatmapTileView  {
	void setOnUpdateListener(HeatmapUpdateListener listener);
	void bindData(ChartBounds propertyValue, DataItem dataItem, HeatmapModel dataModel, List<LayoutElement> visuals);
	View getView();
}
