/*
 * Callback that receives the chart configuration a user picks.
 */
package com.fenratia.mobile.dialog;

import com.fenratia.mobile.configuration.ChartConfiguration;

public interface ConfigurationListener {
	void onConfigurationSelected(ChartConfiguration configuration);
}
