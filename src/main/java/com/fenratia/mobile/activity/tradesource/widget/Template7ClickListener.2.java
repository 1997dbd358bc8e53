package com.fenratia.mobile.activity.tradesource.widget;

import android.view.View;

import com.fenratia.mobile.activity.navigation.DeepLinkResolver;
import com.fenratia.mobile.activity.navigation.NavigationRequest;
import com.fenratia.mobile.activity.navigation.NavigationRouter;
import com.fenratia.mobile.activity.tradesource.model.ReportTile;

/**
 * Resolves and routes a Template 7 item's deep link at tap time, using the owner view's context.
 */
class Template7ClickListener implements View.OnClickListener {
    final EssenceTileItemTemplate7 owner;
    final ReportTile tile;

    Template7ClickListener(EssenceTileItemTemplate7 list, ReportTile tile) {
        this.owner = list;
        this.tile = tile;
    }

    @Override
    public void onClick(View v) {
        NavigationRequest request = new DeepLinkResolver().resolveRequest(owner.getContext(), tile.getLinks());

        // Only a resolved request is routed. Links that cannot be resolved are ignored.
        if (request != null) {
            (new NavigationRouter()).route(request);
        }

    }
}
