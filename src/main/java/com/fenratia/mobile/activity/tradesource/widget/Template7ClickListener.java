package com.fenratia.mobile.activity.tradesource.widget;

import android.view.View;

import com.fenratia.mobile.activity.navigation.DeepLinkResolver;
import com.fenratia.mobile.activity.navigation.NavigationRequest;
import com.fenratia.mobile.activity.navigation.NavigationRouter;
import com.fenratia.mobile.activity.tradesource.model.TileData;

class Template7ClickListener implements View.OnClickListener {

    final EssenceTileTemplate7 owner;
    final TileData tile;

    Template7ClickListener(EssenceTileTemplate7 owner, TileData tile) {
        super();
        this.owner = owner;
        this.tile = tile;
    }

    /**
     * Links are read from the tile data on each click and resolved against the owner's context; a
     * null request makes the click do nothing.
     */
    @Override
    public void onClick(View view) {
        final NavigationRequest request = new DeepLinkResolver().resolveRequest(
                owner.context, tile.getLinks());
        if (request != null) {
            new NavigationRouter().route(request);
        }
    }
}
