/*
 * Show-all button handler: drops every news filter by replacing the fragment's filterInfo with a
 * fresh NewsFilterInfo and clearing newsSections, then reloads. reloadNews picks its request by
 * calling NewsFilterInfo.isDefault on that fresh instance.
 */
package com.fenratia.mobile.activity.marketData;

import android.view.View;

import com.fenratia.mobile.activity.marketData.MarketNewsFiltersActivity.NewsFilterInfo;

class ShowAllClickListener implements View.OnClickListener {
    final MarketNewsFragment fragment;

    ShowAllClickListener(MarketNewsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.filterInfo = new NewsFilterInfo();
        fragment.newsSections = null;
        fragment.reloadNews();
    }
}
