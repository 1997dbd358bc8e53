package com.fenratia.mobile.activity.tradesource.widget;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.market.MarketAllNewsActivity;

/**
 * Footer click handler for EssenceTemplate10Tile that sends an Intent for MarketAllNewsActivity to
 * the tile's event listener.
 */
class TemplateTenFooterClickListener implements View.OnClickListener {
    final EssenceTemplate10Tile owner;

    TemplateTenFooterClickListener(EssenceTemplate10Tile owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Built from the tile's package-private context field rather than getContext.
        Intent intent = new Intent(owner.context, MarketAllNewsActivity.class);
        // The tile's tileEventListener must have been set, and the tile type tells the receiver
        // which tile asked.
        owner.tileEventListener.onTileAction(intent, owner.getTileType());
    }
}
