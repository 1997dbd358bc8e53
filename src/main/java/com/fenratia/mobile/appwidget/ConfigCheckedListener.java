/*
 * Reacts to the auto-update checkbox on the configuration screen. Unless the activity is
 * suppressing check events, it stores the new flag on the edited widget, saves every widget and
 * reapplies the alarm schedule. It then passes the activity's lastUpdated value back to
 * setLastUpdated.
 */
package com.fenratia.mobile.appwidget;

import android.widget.CompoundButton;

/**
	 * Widget auto update check changed listener
	 */
	class ConfigCheckedListener implements CompoundButton.OnCheckedChangeListener
	{	
		final QuickQuoteConfigureActivity activity;
		
		ConfigCheckedListener(QuickQuoteConfigureActivity activity){
			this.activity = activity;
		}		

		@Override
		public void onCheckedChanged(CompoundButton checkbox, boolean isChecked)
		{
			if (!activity.suppressCheckEvents)
			{
				activity.widgetConfig.setAutoUpdate(isChecked);
				activity.getService().saveWidgetData();
				activity.getService().getAlarmScheduler().applyUpdateSchedule();
				activity.setLastUpdated(activity.lastUpdated);
			}
		}
	}
