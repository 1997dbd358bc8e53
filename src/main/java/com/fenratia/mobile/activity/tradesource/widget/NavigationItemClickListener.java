/*
 * Click handler for a Template5ItemView row that turns the tile's links into a navigation request
 * and routes it.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.view.View;

import com.fenratia.mobile.activity.navigation.DeepLinkResolver;
import com.fenratia.mobile.activity.navigation.NavigationRequest;
import com.fenratia.mobile.activity.navigation.NavigationRouter;
import com.fenratia.mobile.activity.tradesource.model.ReportTile;

class NavigationItemClickListener implements View.OnClickListener {

    final Template5ItemView owner;
    final ReportTile tile;

    NavigationItemClickListener(Template5ItemView list, ReportTile tile) {
        this.owner = list;
        this.tile = tile;
    }

    @Override
    public void onClick(View v) {
        // A fresh resolver and router are made per click; the owner's context field is used, which
        // Template5ItemView assigns in its constructors.
        NavigationRequest request = new DeepLinkResolver().resolveRequest(owner.context, tile.getLinks());

        // Links that resolve to no request make the click do nothing.
        if (request != null) {
            new NavigationRouter().route(request);
        }

    }
}
