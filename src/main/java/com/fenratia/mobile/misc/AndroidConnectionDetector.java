/*
 * Tracks airplane mode and network availability in two fields. Both are seeded from system
 * settings at construction and then kept current by the connectivity and airplane-mode broadcasts
 * it registers for; the getters just read those fields.
 */
package com.fenratia.mobile.misc;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.google.inject.Inject;
import com.fenratia.mobile.service.IConnectionDetector;

public class AndroidConnectionDetector extends BroadcastReceiver implements IConnectionDetector {
	private boolean airplaneModeEnabled;
	private boolean networkAvailable;
	
	@Inject
	public AndroidConnectionDetector(Context applicationContext, ContentResolver contentResolver, ConnectivityManager connectivityManager) {
		// Check if airplane mode is enabled and if current network is reported as available
		this.airplaneModeEnabled = 
                Settings.System.getInt(contentResolver, 
                                       Settings.System.AIRPLANE_MODE_ON, 0) != 0;
		// Until the first connectivity broadcast arrives, the network is assumed available exactly
		// when airplane mode is off.
		this.networkAvailable = !airplaneModeEnabled;
		
		// Register broadcast receiver for network and airplane mode changes
		IntentFilter filterNetworkConnection = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		IntentFilter filterAirplaneMode = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		
		// One receiver is registered under both filters, so onReceive gets both actions.
		applicationContext.registerReceiver(this, filterNetworkConnection);
		applicationContext.registerReceiver(this, filterAirplaneMode);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_AIRPLANE_MODE_CHANGED)==true) {
			// A missing state extra counts as airplane mode off.
			this.airplaneModeEnabled = intent.getBooleanExtra("state", false);
		}
		
		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			// The extra reports no connectivity, so it is inverted; a missing extra counts as
			// connected.
			this.networkAvailable = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
		}
	}

	@Override
	public boolean isNetworkAvailable() {
		return networkAvailable;
	}

	@Override
	public boolean isInAirplaneMode() {
		return airplaneModeEnabled;
	}

}
