/*
 * Forwards a click to its adapter's openQuoteDetails, which opens quote details for the header's
 * first symbol.
 */
package com.fenratia.mobile.activity.trade.widget;

import android.view.View;

class SymbolClickListener implements View.OnClickListener {
    final OrderStatusAdapter adapter;

    SymbolClickListener(OrderStatusAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.openQuoteDetails();
    }
}
