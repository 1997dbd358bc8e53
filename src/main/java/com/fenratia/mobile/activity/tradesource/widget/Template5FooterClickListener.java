/*
 * Handles a tap on a template five tile's footer view. On each click it resolves the captured tile
 * data's links with the owner's context, exactly as the header listener does, and routes the
 * result.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.view.View;

import com.fenratia.mobile.activity.navigation.DeepLinkResolver;
import com.fenratia.mobile.activity.navigation.NavigationRequest;
import com.fenratia.mobile.activity.navigation.NavigationRouter;
import com.fenratia.mobile.activity.tradesource.model.TileData;

class Template5FooterClickListener implements View.OnClickListener {

    final EssenceTileTemplate5 owner;
    final TileData tile;

    Template5FooterClickListener(EssenceTileTemplate5 owner, TileData tile) {
        super();
        this.owner = owner;
        this.tile = tile;
    }

    @Override
    public void onClick(View view) {
        final NavigationRequest request = new DeepLinkResolver().resolveRequest(
                owner.context, tile.getLinks());

        // A null request leaves the tap without effect.
        if (request != null) {
            new NavigationRouter().route(request);
        }
    }
}
