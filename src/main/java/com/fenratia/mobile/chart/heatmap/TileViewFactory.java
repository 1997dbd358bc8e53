/*
 * Creates the tile view for an item, given its grouping item, host layout and context.
 */
package com.fenratia.mobile.chart.heatmap;

import android.content.Context;

import com.fenratia.mobile.chart.AbsoluteLayout;

public interface TileViewFactory {
	HeatmapTileView createView(final DataItem sourceDataItem, final DataItem groupByDataItem, final AbsoluteLayout absoluteLayout, Context context);
}
