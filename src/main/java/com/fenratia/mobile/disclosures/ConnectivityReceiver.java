package com.fenratia.mobile.disclosures;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.google.inject.Inject;

import com.fenratia.mobile.service.core.ConnectionState;

/**
 * Listener for network / airplane mode state changes. Holds the current state and
 * provides that via the ConnectionState interface.
 *
 */
public class ConnectivityReceiver extends BroadcastReceiver implements ConnectionState
{
	/**
	 * Combines network state and airplane mode at construction, but afterwards follows only the
	 * connectivity broadcast.
	 */
	private boolean connected;

	private boolean airplaneModeOn;

	/**
	 *
	 * @param aContext Android context.  Will not be held as a member.
	 * @param aContentResolver ContentResolver to retrieve system settings about
	 *                         whether we are in airplane mode.
	 */
	@Inject
	public ConnectivityReceiver(Context aContext, ContentResolver aContentResolver, ConnectivityManager aConnectivityManager) 
	{
		// A missing setting reads as 0, so the device counts as not in airplane mode.
		this.airplaneModeOn = (Settings.System.getInt(aContentResolver, Settings.System.AIRPLANE_MODE_ON, 0) != 0); 
		// The device starts as reachable only with an active connected network while airplane mode
		// is off.
		this.connected = isNetworkConnected(aContext) && !this.airplaneModeOn;

		IntentFilter conectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		IntentFilter airplaneFilter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		// Registers itself on construction. Both filters deliver to onReceive, which tells them
		// apart by action.
		aContext.registerReceiver(this, conectivityFilter);
		aContext.registerReceiver(this, airplaneFilter);
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		if (intent.getAction().equals(Intent.ACTION_AIRPLANE_MODE_CHANGED)) 
		{
			// The new mode is in the "state" extra. A missing extra reads as off.
			airplaneModeOn = intent.getBooleanExtra("state", false);
		}

		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) 
		{
			// A missing extra counts as connected.
			boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
			connected = !noConnectivity;
		}
	}

	private boolean isNetworkConnected(Context aContext)
	{
		Object connectivityService = aContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		ConnectivityManager cm = (ConnectivityManager) connectivityService;
		// Returns null when no network is active, so that case reports not connected.
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return (activeNetwork != null && activeNetwork.isConnected());
	}

	/**
	 * Whether the device has network connectivity.
	 * @return true if the device has network connectivity, false otherwise.
	 */
	@Override
	public boolean isReachable() 
	{
		return connected;
	}

	/**
	 * Whether the device is in airplane mode.
	 * @return true if the device is in airplane mode, false otherwise.
	 */
	@Override
	public boolean isAirplaneMode() 
	{
		return airplaneModeOn;
	}
}
