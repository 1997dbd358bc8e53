package com.fenratia.mobile.activity.tradesource.widget;

import android.view.View;

import com.fenratia.mobile.activity.tradesource.model.TileData;

/**
 * Click listener that opens the links of the TileData captured when it was attached by calling
 * back into EssenceTemplate1Tile.openNavigation; later data changes do not reach it.
 */
class TemplateOneDetailClickListener implements View.OnClickListener {
    final EssenceTemplate1Tile owner;
    final TileData  item;

    TemplateOneDetailClickListener(EssenceTemplate1Tile owner, TileData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        owner.openNavigation(item);
    }
}
