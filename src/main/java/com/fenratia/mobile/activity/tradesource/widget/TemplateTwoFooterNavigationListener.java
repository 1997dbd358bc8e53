package com.fenratia.mobile.activity.tradesource.widget;

import android.view.View;

import com.fenratia.mobile.activity.navigation.DeepLinkResolver;
import com.fenratia.mobile.activity.navigation.NavigationRequest;
import com.fenratia.mobile.activity.navigation.NavigationRouter;
import com.fenratia.mobile.activity.tradesource.model.TileData;

/**
 * Click listener on the EssenceTemplate2Tile value6 view. It resolves the links of the TileData
 * captured at attach time against the tile's context field and routes the resulting request.
 */
class TemplateTwoFooterNavigationListener implements View.OnClickListener {
    final EssenceTemplate2Tile owner;
    final TileData item;

    TemplateTwoFooterNavigationListener(EssenceTemplate2Tile owner, TileData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        DeepLinkResolver deepLinkResolver = new DeepLinkResolver();
        NavigationRequest request = deepLinkResolver.resolveRequest(owner.context, item.getLinks());
        // A null request from the resolver means the tap does nothing.
        if (request != null) {
            new NavigationRouter().route(request);
        }
    }
}
