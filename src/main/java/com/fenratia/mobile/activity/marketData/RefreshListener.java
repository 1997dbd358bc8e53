/*
 * Forwards a swipe-to-refresh gesture to the owning QuoteTabActivity's onRefresh and adds nothing
 * of its own.
 */
package com.fenratia.mobile.activity.marketData;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final QuoteTabActivity owner;

    RefreshListener(QuoteTabActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.onRefresh();
    }
}
