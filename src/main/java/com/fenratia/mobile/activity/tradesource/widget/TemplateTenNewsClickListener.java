package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.market.MarketAllNewsActivity;

/**
 * Header click handler for EssenceTemplate10Tile that sends an Intent for MarketAllNewsActivity,
 * built from the tile's getContext, to the tile's tileEventListener together with the tile type.
 */
class TemplateTenNewsClickListener implements View.OnClickListener {
    final EssenceTemplate10Tile owner;

    TemplateTenNewsClickListener(EssenceTemplate10Tile owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getContext(), MarketAllNewsActivity.class);
        owner.tileEventListener.onTileAction(intent, owner.getTileType());
    }
}
