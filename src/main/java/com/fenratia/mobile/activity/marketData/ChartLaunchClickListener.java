/*
 * Click handler that opens the interactive charts screen for the fragment's symbol, passing the
 * symbol and the retirement-mode flag as intent extras; it reads these fragment fields at click
 * time, not at construction.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.InteractiveChartsActivity;

class ChartLaunchClickListener implements View.OnClickListener {
	final IndexFundQuoteFragment fragment;

	ChartLaunchClickListener(IndexFundQuoteFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent chartIntent = new Intent(this.fragment.getActivity(),
				InteractiveChartsActivity.class);
		chartIntent.putExtra("INTENTKEY_SYMBOL",
				this.fragment.symbol);
		chartIntent.putExtra(
				"INTENTKEY_RETIREMENT_MODE",
				this.fragment.retirementMode);
		fragment.startActivity(chartIntent);
	}

}
