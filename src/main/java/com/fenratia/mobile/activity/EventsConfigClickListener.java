/*
 * Opens the charts activity's events configuration screen when the view is clicked.
 */
package com.fenratia.mobile.activity;

import android.view.View;

class EventsConfigClickListener implements View.OnClickListener {
	final InteractiveChartsActivity activity;
	EventsConfigClickListener(InteractiveChartsActivity chartsActivity) {
		activity = chartsActivity;
	}
	@Override
	public void onClick(View v) {
		// The string key picks which configuration fragment the activity shows.
		activity.showConfigurationFragment("CONFIG_EVENTS");
	}
}
