/*
 * Decides whether time spent away from the app should end the user's session. releaseSession
 * stamps backgroundedAt when the process is no longer in the foreground. isSessionValid logs an
 * activity coming to the foreground, asks getSession whether that stamp counts as expired under
 * the multitasking flag and backgroundTimeout, and then clears both backgroundedAt and
 * inBackground. The constructor loads the multitasking flag from default preferences and calls
 * reset, so expiry under multitasking stays off until setTimeout is called. The remaining flags
 * are read fresh from default preferences or from SessionFlags.getInstance().
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.inject.Inject;
import com.fenratia.mobile.format.AppConfig;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.Logger;

import java.util.Date;
import java.util.List;

public class ForegroundTracker implements AppConfig 
{
	private static final String TAG = ForegroundTracker.class.getSimpleName();
	@Inject 
	private AnalyticsTracker analytics;
	
	/**
	 * Loaded once from preferences in the constructor, defaulting to true; after that it changes
	 * only through setMultitaskingEnabled.
	 */
	private boolean multitaskingEnabled;
	private boolean pollingEnabled = false;
	private Logger logger;
	/**
	 * Both counters feed only the debug log line in releaseSession.
	 */
	private int startedCount;
	private int resumedCount;
	/**
	 * Null means no time away is being measured, and getSession then reports not expired.
	 */
	private Date backgroundedAt;
	/**
	 * Milliseconds; -1 turns off expiry while multitasking is enabled.
	 */
	private long backgroundTimeout;
	private boolean inBackground;
	private final String processName;
	private final ActivityManager activityManager;
	private SharedPreferences prefs;
	Context context;
	
	@Inject
	public ForegroundTracker(Context context, ActivityManager activityManager, 
			Logger logger)
	{
		this.context = context;
		// Kept so isAppInBackground can pick this app out of the running process list by name.
		this.processName = context.getApplicationInfo().processName;
		this.activityManager =  activityManager;
		this.logger = logger;
		inBackground = false;
		backgroundedAt = null;
		prefs = PreferenceManager.getDefaultSharedPreferences(context); 
		multitaskingEnabled = prefs.getBoolean(context.getString(R.string.preference_key_multitasking), true);
		pollingEnabled = prefs.getBoolean(context.getString(R.string.preference_key_polling), true);
		// Leaves the timeout at -1, so time-based expiry cannot trigger until setTimeout is
		// called.
		reset();
	}

	/**
	 * A backgroundTimeout of -1 means no timeout. With multitasking off, any recorded
	 * backgrounding counts as expired. With it on, time away must exceed the timeout; for example,
	 * 400000 ms away against a 300000 ms timeout is expired. Once inBackground is true it stays
	 * true until isSessionValid clears it.
	 */
	@Override
	public boolean getSession() 
	{
		
		if(!multitaskingEnabled)
			inBackground = backgroundedAt != null;
		else
		{
			// Returns early without touching inBackground or the stamp.
			if(backgroundTimeout == -1)
				return false;
			else if(backgroundedAt != null && !inBackground)
				inBackground = new Date().getTime() - backgroundedAt.getTime() > backgroundTimeout;
		}
		
		return inBackground;
		
	}

	@Override
	public void releaseSession(Object activity) 
	{
		// The process check below decides whether the whole app went to the background, not just
		// the calling activity.
		startedCount++;
		logger.debug(TAG, "===========> Application is in foreground: " + (resumedCount > startedCount));
		if (isAppInBackground()) 
		{
		    analytics.logScreen("Session Background Length");
			logger.debug(TAG, activity.getClass().getSimpleName() + " has gone into the *background*");
			// Only the latest stamp is kept, so a second backgrounding before a resume restarts
			// the measured time away.
			backgroundedAt = new Date();
		}
		
	}

	@Override
	public boolean isSessionValid(Object activity) 
	{
		boolean sessionExpired = false;
		resumedCount++;
		logger.debug(TAG, activity.getClass().getSimpleName() + " has come to the *foreground*");
        analytics.logPageView("Session Background Length");
		// This must run before the fields below are cleared, because getSession reads
		// backgroundedAt and inBackground.
		sessionExpired = getSession();
		// Clearing here makes every resume start a new measurement, so an expiry is reported at
		// most once for each absence.
		backgroundedAt = null;
		inBackground = false;
		return sessionExpired;
	}

	@Override
	public boolean isAppInBackground() 
	{
		// getRunningAppProcesses may return null, which is handled below.
		final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
		if (procInfos != null)
		{
			// Finds our app's process and checks whether it is in the foreground
			for(ActivityManager.RunningAppProcessInfo appProcess : procInfos)
				if (appProcess.processName.equals(processName))
					return appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		}
		
		// Reached when the list is null or holds no process with this app's name; both cases count
		// as background.
		return true;
	}

	@Override
	public void setTimeout(long timeout)
	{
		this.backgroundTimeout = timeout;
	}
	
	@Override
	public long getSessionTimeout()
	{
		return backgroundTimeout;
	}
	
	@Override
	public void reset()
	{
		// -1 turns the timeout off until setTimeout is called again.
		backgroundTimeout = -1;
		backgroundedAt = null;
	}
	
	/**
	 * A user is signed in while the login flag of the session flags is set.
	 */
	@Override
	public boolean isAuthenticated()
	{
		return com.fenratia.mobile.retail.session.state.SessionFlags.getInstance().getFdsRequired();
	}

	@Override
	public void clearSession()
	{
		// Forgets the time away, so the next resume does not count as expired.
		backgroundedAt = null;
		inBackground = false;
	}

	@Override
	public void setMultitaskingEnabled(boolean enabled) 
	{
		this.multitaskingEnabled = enabled;
	}
	
	@Override
	public boolean isMultitaskingSupported() 
	{
		return multitaskingEnabled;
	}
	@Override
	public boolean isMultitaskingAlertShown() 
	{
		// Each of these flag readers looks up default preferences on every call with a default of
		// false, so writes made elsewhere show up without reloading.
		if(context != null)
    	{
    		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        	
    		String key = context.getString(R.string.preference_key_firstTimeMultitaskingAlert);
    		return preferences.getBoolean(key, false);
    	}
    	
    	return false;
	}
	
	@Override
	public boolean isNotificationAlertShown() 
	{
		if(context != null)
    	{
    		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        	
    		String key = context.getString(R.string.preference_key_firstTimeNotificationAlert);
    		return preferences.getBoolean(key, false);
    	}
    	
    	return false;
	}
	
	@Override
	public boolean isStreamingAlertShown() 
	{
		if(context != null)
    	{
    		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        	
    		String key = context.getString(R.string.preference_key_firstTimeStreamingAlert);
    		return preferences.getBoolean(key, false);
    	}
    	
    	return false;
	}
	
	@Override
	public boolean isStreamOnWifiAvailable()
	{
		if(context != null)
    	{
    		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    		
    		String key = context.getString(R.string.preference_key_stream_on_wifi);
    		return preferences.getBoolean(key, false);
    	}
    	
    	return false;
	}
	@Override
	public boolean isPollingEnabled() 
	{
		if(context != null)
    	{
    		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    		
    		String key = context.getString(R.string.preference_key_polling);
    		return preferences.getBoolean(key, false);
    	}
    	
    	return false;
	}
}
