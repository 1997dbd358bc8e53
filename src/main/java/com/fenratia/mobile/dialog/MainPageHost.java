/*
 * Host contract for main pages: gives access to the activity, services by class, bindings by Guice
 * key, the last-updated time, readiness and the utility bar, and receives on-demand refreshes.
 */
package com.fenratia.mobile.dialog;

import com.google.inject.Key;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.widget.UtilityBar;

import java.util.Calendar;

public interface MainPageHost extends UtilityBar.OnDemandRefreshListener {

	ActivityView getHostActivity();

	<T> T getService(Class<T> serviceClass);

	<T> T getBinding(Key<T> key);

	void setLastUpdated3(Calendar timestamp);

	Calendar getLastUpdated();

	boolean isReady();

	UtilityBar getUtilityBar();
}
