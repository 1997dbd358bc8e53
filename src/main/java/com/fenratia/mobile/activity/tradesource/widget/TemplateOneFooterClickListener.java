package com.fenratia.mobile.activity.tradesource.widget;

import android.view.View;

import com.fenratia.mobile.activity.tradesource.model.TileData;

/**
 * Footer click listener for EssenceTemplate1Tile that calls openNavigation with the TileData it
 * was built with, so taps follow the links captured at attach time.
 */
class TemplateOneFooterClickListener implements View.OnClickListener {
    final EssenceTemplate1Tile owner;
    final TileData item;

    TemplateOneFooterClickListener(EssenceTemplate1Tile owner, TileData item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        owner.openNavigation(item);
    }
}
