/*
 * Handles a click by starting the market news activity from the news tile's context. The intent
 * carries no extras, so the new screen receives no story or filter.
 */
package com.fenratia.mobile.activity.market.widget;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.marketData.MarketNewsActivity;

class MarketNewsClickListener implements View.OnClickListener {
    final MarketNewsTile newsTile;

    MarketNewsClickListener(MarketNewsTile marketNewsTile) {
	this.newsTile = marketNewsTile;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent(this.newsTile.getContext(), MarketNewsActivity.class);
	this.newsTile.getContext().startActivity(intent);
    }
}
