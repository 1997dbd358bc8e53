/*
 * Base type for every indicator here: each subclass fills in chartType and settings in its
 * constructor and draws itself through applyToChart. The code shared here opens a settings dialog
 * whose title comes from chartType.
 */
package com.fenratia.mobile.indicator;

import android.app.Activity;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.fenratia.mobile.configuration.ChartConfiguration;
import com.fenratia.mobile.dialog.ChartDetailDialog;
import com.fenratia.mobile.dialog.ConfigurationListener;

public abstract class ChartIndicator {

	/** String resource id of the chart's title. */
	protected int chartType;
	protected ChartConfiguration settings;
	
	public ChartConfiguration getSettings() {
		return settings;
	}

	public int getChartType() {
		return chartType;
	}
	
	/**
	 * Does nothing when the configuration has no parameters. Otherwise the activity must implement
	 * ConfigurationListener, or the cast fails.
	 */
	public void showInfoDialog(Activity activity) 
	{
		if (settings.getParameters() != null)
		{
			ChartDetailDialog dialog = new ChartDetailDialog();
			dialog.setup((ConfigurationListener)activity, activity.getString(chartType), settings);
			dialog.show(activity.getFragmentManager(), null);
		}
	}
	
	public abstract void applyToChart(BarLineChartBase chart);
}
