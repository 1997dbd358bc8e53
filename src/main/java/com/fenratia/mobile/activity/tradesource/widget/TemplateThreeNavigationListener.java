package com.fenratia.mobile.activity.tradesource.widget;

import android.view.View;

import com.fenratia.mobile.activity.navigation.DeepLinkResolver;
import com.fenratia.mobile.activity.navigation.NavigationRequest;
import com.fenratia.mobile.activity.navigation.NavigationRouter;
import com.fenratia.mobile.activity.tradesource.model.TileData;

/**
 * Click listener shared by the EssenceTemplate3Tile body and footer. It resolves the links of the
 * TileData captured at attach time against the tile's context and routes the resulting request.
 */
class TemplateThreeNavigationListener implements View.OnClickListener {
    final EssenceTemplate3Tile owner;
    final TileData item;

    TemplateThreeNavigationListener(EssenceTemplate3Tile owner, TileData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        DeepLinkResolver deepLinkResolver = new DeepLinkResolver();
        NavigationRequest request = deepLinkResolver.resolveRequest(owner.context, item.getLinks());
        // The resolver may return null, and then the tap does nothing.
        if (request != null) {
            new NavigationRouter().route(request);
        }
    }
}
