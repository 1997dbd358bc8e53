/*
 * Click handler that opens the market news filters screen through MarketNewsFragment.openFilters,
 * which waits for a result.
 */
package com.fenratia.mobile.activity.marketData;

import android.view.View;

class FiltersClickListener implements View.OnClickListener {
    final MarketNewsFragment fragment;

    FiltersClickListener(MarketNewsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openFilters();
    }
}
