package com.fenratia.mobile.activity;

import android.view.View;

/**
 * Opens the chart configuration screen with the indicator key.
 */
class IndicatorConfigClickListener implements View.OnClickListener {
	final InteractiveChartsActivity activity;
	IndicatorConfigClickListener(InteractiveChartsActivity chartsActivity) {
		activity = chartsActivity;
	}
	@Override
	public void onClick(View v) {
		activity.showConfigurationFragment("CONFIG_INDICATOR");
	}
}
