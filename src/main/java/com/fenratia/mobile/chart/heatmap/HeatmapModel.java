/*
 * Model behind a heatmap: its item list, focused item, item selection, tile factory, and reset and
 * layout-finished hooks.
 */
package com.fenratia.mobile.chart.heatmap;

import java.util.List;

/**
 * interface of concrete data model
 */
public interface HeatmapModel  {
	
	void reset();

	void finishLayout();
	
	List<DataItem> getData();
	
	DataItem getFocusedDataItem();
	
	void setFocusedDataItem(DataItem dataItem);
	
	void setItemSelected(DataItem dataItem, boolean selected);
	
	void setVisualItemFactory(TileViewFactory visualFactory);
}
