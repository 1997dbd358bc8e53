/*
 * Opens message details for the market hours notifications of a NotificationsFragment.
 */
package com.fenratia.mobile.activity;

import android.view.View;

import com.fenratia.mobile.domainmodel.common.MessagePriority;

class MarketHoursClickListener implements View.OnClickListener {

    final NotificationsFragment fragment;

    MarketHoursClickListener(NotificationsFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public void onClick(View view) {

        // The list is read from viewState at click time rather than when the listener was made.
        fragment.openMessageDetails(MessagePriority.MARKET_HOURS, fragment.viewState.getThirdGroup());
    }
}
