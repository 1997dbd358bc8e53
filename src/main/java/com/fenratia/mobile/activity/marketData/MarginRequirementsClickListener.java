/*
 * Opens MarginRequirementsActivity for the fragment's current symbol and company name when the
 * margin section is tapped.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Intent;
import android.view.View;

class MarginRequirementsClickListener implements View.OnClickListener {
	
	final StockSummaryFragment fragment;

	MarginRequirementsClickListener(StockSummaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(fragment.getActivity(), MarginRequirementsActivity.class);
		// Both extras come straight from the fragment's fields, so either can be null if the
		// fragment's arguments did not supply it.
		intent.putExtra("INTENTKEY_SYMBOL", fragment.symbol); 
		intent.putExtra("INTENTKEY_NAME", fragment.companyName); 
		fragment.startActivity(intent);
	}
 	 
}
