/*
 * Finishes a heatmap refresh once the layout has taken the new tree. It shows the content, toggles
 * the no-symbols indicator, picks a focused item, and updates the title and the last-updated time.
 * All of this is skipped when the fragment is no longer added to its activity.
 */
package com.fenratia.mobile.activity.customer;

import android.view.View;

import com.fenratia.mobile.activity.customer.widget.QuoteNode;
import com.fenratia.mobile.chart.heatmap.DataItem;

class WatchlistItemsUpdater implements Runnable {

    final WatchlistItemsTask task;

    WatchlistItemsUpdater(WatchlistItemsTask updateTask) {
        this.task = updateTask;
    }

    @Override
    public void run() {

        if(this.task.fragment.isAdded()) {
            this.task.fragment.showContent();
            // The indicator is hidden when the tree counts at least one item and shown when it
            // counts none.
            this.task.fragment.noSymbolsIndicator.setVisibility(this.task.fragment.watchlistTile.countItems() > 0 ? View.GONE : View.VISIBLE);

            if (this.task.fragment.watchlist != null && this.task.fragment.watchlistTile.getChildren().size() > 0) {
                // use the first symbol as the focused item for single watchlist views.
                this.task.fragment.heatmapLayout.setFocusedDataItem(this.task.fragment.watchlistTile.getChildren().get(0));
            }
            else if(this.task.fragment.watchlistTile.getMissingCount() == 1) {
                // Each child that has children of its own is focused in turn and the loop never
                // breaks, so the last such child ends up focused. hasFocusedItem is set if any
                // child matched.
                for (DataItem item : this.task.fragment.watchlistTile.getChildren()) {
                    final DataItem child = item;
                    if (!((QuoteNode) child).hasNoChildren()) {
                        this.task.fragment.hasFocusedItem = true;
                        this.task.fragment.heatmapLayout.setFocusedDataItem(child);
                    }
                }
            }

            this.task.fragment.setSuppressTitle(this.task.fragment.suppressTitle);
            if(this.task.fragment.asOfDate != null && !this.task.fragment.suppressTitle)
                this.task.fragment.setLastUpdated3(this.task.fragment.asOfDate);
        }

    }
}
