/*
 * Contract for market tiles: setData passes an entry whose data each tile type-checks, setFragment
 * passes the host, and getTileType returns a label string.
 */
package com.fenratia.mobile.activity.market.widget;

import android.support.v4.app.Fragment;

import com.fenratia.mobile.activity.market.model.TileEntry;

public interface MarketTile {
    public static final int SIZE_LARGE = 2;
    public static final int SIZE_MEDIUM = 1;
    public static final int SIZE_SMALL = 0;
    public static final int SIZE_XLARGE = 3;

    <T extends TileEntry<D>, D> void setData(T entry, boolean refresh);

    void setFragment(Fragment fragment);

    String getTileType();
}
