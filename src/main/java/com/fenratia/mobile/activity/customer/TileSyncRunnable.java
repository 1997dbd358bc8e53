/*
 * After heatmap data is set, focuses a tile group and switches auto refresh off.
 */
package com.fenratia.mobile.activity.customer;

import com.fenratia.mobile.activity.customer.widget.QuoteNode;
import com.fenratia.mobile.chart.heatmap.DataItem;

class TileSyncRunnable implements Runnable {

  final SymbolLoadTask task;

  TileSyncRunnable(SymbolLoadTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    for (DataItem item : task.owner.watchlistTile.getChildren()) {
      DataItem child = item;
      // Each child that has children is focused in turn, so the last one wins: with children A, B
      // and C where only B and C have children, C stays focused.
      if (!((QuoteNode)child).hasNoChildren()){
        task.owner.hasFocusedItem = true;
        task.owner.heatmapLayout.setFocusedDataItem(child);
      }
    }
    task.owner.setAutoRefresh(false);
  }

}
