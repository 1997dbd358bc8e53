/*
 * Handles a tap on one holdings row. At click time it looks up the position at its stored index in
 * the adapter's list and passes that asset's short name, with the activity, to ActivityNavigator's
 * dialPhone.
 */
package com.fenratia.mobile.activity.account.adapter;

import android.view.View;

import com.fenratia.mobile.activity.ActivityNavigator;

class BubbleChartHoldingsClickListener implements View.OnClickListener {
	final BubbleChartHoldingsAdapter adapter;
	final int position;
	
	BubbleChartHoldingsClickListener(BubbleChartHoldingsAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.activity.getInstance3(ActivityNavigator.class).dialPhone(adapter.activity, adapter.positions.get(position).getAsset().getShortName());
	}
}
