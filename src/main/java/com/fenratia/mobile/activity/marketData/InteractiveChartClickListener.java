/*
 * Opens InteractiveChartsActivity for the fragment's symbol when a chart view is tapped, passing
 * the retirement flag and marking the symbol as not a mutual fund.
 */
package com.fenratia.mobile.activity.marketData;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.activity.InteractiveChartsActivity;

class InteractiveChartClickListener implements View.OnClickListener {
	final EtfSummaryFragment fragment;

	InteractiveChartClickListener(EtfSummaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(fragment.getActivity(), InteractiveChartsActivity.class);
		i.putExtra("INTENTKEY_SYMBOL", fragment.symbol);
		i.putExtra("INTENTKEY_ISMUTUALFUND", false);
		i.putExtra("INTENTKEY_RETIREMENT_MODE", fragment.retirementMode);
		fragment.startActivity(i);
	}
}
