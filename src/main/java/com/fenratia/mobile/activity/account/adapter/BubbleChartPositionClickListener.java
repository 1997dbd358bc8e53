/*
 * Handles a tap on one position row. At click time it takes the symbol of the position at its
 * stored index and passes it, with the activity, to ActivityNavigator's dialPhone.
 */
package com.fenratia.mobile.activity.account.adapter;

import android.view.View;

import com.fenratia.mobile.activity.ActivityNavigator;

class BubbleChartPositionClickListener implements View.OnClickListener {
	final BubbleChartPositionAdapter adapter;
	final int position;
	
	BubbleChartPositionClickListener(BubbleChartPositionAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.activity.getInstance3(ActivityNavigator.class).dialPhone(adapter.activity, adapter.positions.get(position).getSymbol());
	}
}
