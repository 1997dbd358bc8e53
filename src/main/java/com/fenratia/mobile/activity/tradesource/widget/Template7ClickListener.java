package com.fenratia.mobile.activity.tradesource.widget;

import android.view.View;

import com.fenratia.mobile.activity.navigation.DeepLinkResolver;
import com.fenratia.mobile.activity.navigation.NavigationRequest;
import com.fenratia.mobile.activity.navigation.NavigationRouter;
import com.fenratia.mobile.activity.tradesource.model.ReportTile;
import com.fenratia.mobile.activity.tradesource.model.TileData;

class Template7ClickListener implements View.OnClickListener {

    final EssenceTileTemplate7 owner;
    final TileData tile;
    final EssenceTileItemTemplate7 itemOwner;
    final ReportTile reportTile;

    Template7ClickListener(EssenceTileTemplate7 owner, TileData tile) {
        super();
        this.owner = owner;
        this.tile = tile;
        this.itemOwner = null;
        this.reportTile = null;
    }

    Template7ClickListener(EssenceTileItemTemplate7 list, ReportTile tile) {
        this.owner = null;
        this.tile = null;
        this.itemOwner = list;
        this.reportTile = tile;
    }

    /**
     * Links are read from the tile data (or a Template 7 item's report tile) on each click and
     * resolved against the owner view's context; a null request makes the click do nothing.
     */
    @Override
    public void onClick(View view) {
        final NavigationRequest request = owner != null
                ? new DeepLinkResolver().resolveRequest(owner.context, tile.getLinks())
                : new DeepLinkResolver().resolveRequest(itemOwner.getContext(), reportTile.getLinks());
        if (request != null) {
            new NavigationRouter().route(request);
        }
    }
}
