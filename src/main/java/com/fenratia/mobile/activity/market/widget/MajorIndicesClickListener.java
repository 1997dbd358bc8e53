/*
 * Opens the major indices screen on click, passing the selected state of the indices widget's
 * fragment host as a boolean extra.
 */
package com.fenratia.mobile.activity.market.widget;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.marketData.MajorIndicesActivity;

class MajorIndicesClickListener implements View.OnClickListener {
    final MarketTopIndicesWidget indicesWidget;

    MajorIndicesClickListener( MarketTopIndicesWidget marketTopIndicesWidget) {
	this.indicesWidget = marketTopIndicesWidget;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent(this.indicesWidget.getContext(), MajorIndicesActivity.class);
	// The state is read at click time, so the extra reflects the host's state at the moment of the
	// tap.
	intent.putExtra("INTENTKEY_RETIREMENT_MODE", this.indicesWidget.fragmentHost.isSelected());
	this.indicesWidget.getContext().startActivity(intent);
    }
}
