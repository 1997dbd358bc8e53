/*
 * Source of a tile title string and of a data refresh trigger.
 */
package com.fenratia.mobile.activity.market.widget;

public interface TileDataSource {
    String getTitle2();

    void refreshData2();
}
