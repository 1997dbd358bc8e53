/*
 * Opens InteractiveChartsActivity when a chart view is tapped, passing the fragment's symbol, a
 * mutual-fund flag fixed to false and the fragment's retirement mode as extras.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.InteractiveChartsActivity;

class InteractiveChartsClickListener implements View.OnClickListener {
    
	final StockSummaryFragment fragment;
	
	InteractiveChartsClickListener(StockSummaryFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
    public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), InteractiveChartsActivity.class);
		// symbol and retirementMode are read when the tap happens, so they reflect the fragment's
		// fields at that moment rather than when the listener was built.
		intent.putExtra("INTENTKEY_SYMBOL", fragment.symbol); 
		intent.putExtra("INTENTKEY_ISMUTUALFUND", false); 
		intent.putExtra("INTENTKEY_RETIREMENT_MODE", fragment.retirementMode);
		fragment.startActivity(intent);
	}
	
}
