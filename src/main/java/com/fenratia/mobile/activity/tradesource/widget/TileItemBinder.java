package com.fenratia.mobile.activity.tradesource.widget;

import com.fenratia.mobile.activity.tradesource.model.ReportTile;

/**
 * An interface for binding a report item to an item view.
 *
 */
public interface TileItemBinder {

    /**
     * Shows the report item in the view. Views may use the flag
     * to enable their click handling.
     */
    void bindItem(ReportTile item, boolean active);
}
