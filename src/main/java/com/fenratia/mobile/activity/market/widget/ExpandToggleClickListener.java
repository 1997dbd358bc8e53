/*
 * Forwards each click on the view it listens to into toggle on the market movers expandable layout
 * it was built with.
 */
package com.fenratia.mobile.activity.market.widget;

import android.view.View;

class ExpandToggleClickListener implements View.OnClickListener {
    final MarketMoversExpandableLayout layout;

    ExpandToggleClickListener(MarketMoversExpandableLayout marketMoversExpandableLayout) {
	this.layout = marketMoversExpandableLayout;
    }

    @Override
    public void onClick(View v) {
	this.layout.toggle();
    }
}
