/*
 * A long-press handler that opens MarketOverviewChartActivity from the owner widget's context,
 * with three boolean extras all set to true.
 */
package com.fenratia.mobile.activity.market.widget;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.marketData.MarketOverviewChartActivity;

class MarketOverviewLongClickListener implements View.OnLongClickListener {

    final MarketTopIndicesWidget owner;

    MarketOverviewLongClickListener(MarketTopIndicesWidget owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        Intent i = new Intent(owner.getContext(), MarketOverviewChartActivity.class);
        i.putExtra("INTENTKEY_SHOWSNP", true);
        i.putExtra("INTENTKEY_SHOWNDJIA", true);
        i.putExtra("INTENTKEY_SHOWNASDAQ", true);
        owner.getContext().startActivity(i);
        // Returning true consumes the long press, so no ordinary click is reported for it.
        return true;
    }
}
