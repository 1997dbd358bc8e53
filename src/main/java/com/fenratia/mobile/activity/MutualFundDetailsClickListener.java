/*
 * On click, opens the timeframe dialog, seeded with the chart's current time frame and the
 * activity's mutual fund flag, both read at the moment of the click.
 */
package com.fenratia.mobile.activity;

import android.os.Bundle;
import android.view.View;

import com.fenratia.mobile.dialog.TimeframeFragment;

class MutualFundDetailsClickListener implements View.OnClickListener {
	final InteractiveChartsActivity activity;
	MutualFundDetailsClickListener(InteractiveChartsActivity chartsActivity) {
		activity = chartsActivity;
	}
	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString(TimeframeFragment.periodArg, activity.chartConfiguration.getTimeFrame());
		bundle.putBoolean("INTENTKEY_ISMUTUALFUND", activity.isMutualFund);
		TimeframeFragment fragment = new TimeframeFragment();
		fragment.setArguments(bundle);
		activity.showFragment(fragment);
	}
}
