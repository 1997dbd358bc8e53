package com.fenratia.mobile.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.common.ITimeoutDetector;

import java.util.Date;
import java.util.List;

/**
 * An android specific timeout detection implementation.
 * 
 *
 */
public class AndroidTimeoutDetector implements ITimeoutDetector {
	/** The name of this class used for logging purposes. */
    private static final String LOG_TAG = AndroidTimeoutDetector.class.getName();

    /** The process we are in, used to determine when going to the background. */
    private final String ourProcess;
    /** The activity manager used to get the current running processes. */
    private final ActivityManager activityManager;
    /* The abstracted logging interface. */
	private ILogger logger;
		
	/** The amount of time, in millis, allowed for timeout. -1 means do not timeout. */
	private long timeoutValue;
	/** Indicates whether the user session has timed out. */
	private boolean timedout;
	/** Indicates whether multitasking is used to detect timeout. */
	private boolean enabled;
	/** The time when the activity was put in the background.  */
	private Date checkoutTime;
	
	/**
	 * Instantiates a AndroidTimeoutDetector.
	 * 
	 * @param context The current application context, used to determine the process name.
	 * @param am The ActivityManager service for reporting the list of running processes, used to determine whether we are in the background.
	 * @param logger The logging interface to use.
	 */
	@Inject
	public AndroidTimeoutDetector(Context context, ActivityManager am, ILogger logger) {
		// This name is matched against the running processes to find this app's importance.
		this.ourProcess = context.getApplicationInfo().processName;
        this.activityManager = am;
        this.logger = logger;
        this.timedout = false;
        this.checkoutTime = null;
        
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String key = context.getString(R.string.preference_key_multitasking);
        // Multitasking is off when the preference has never been stored.
        this.enabled = preferences.getBoolean(key, false);
        
        // Starts at -1, meaning no timeout, until setTimeoutValue is called.
        resetTimeoutValue();
	}	

	/*
	 * (non-Javadoc)
	 * @see com.fenratia.mobile.common.ITimeoutDetector#hasTimedout()
	 */
	@Override
	public boolean hasTimedout() {
		// With multitasking off, any stay in the background counts as a timeout, however short it
		// was.
		if (!enabled) {
			timedout = (checkoutTime != null);
		} else {
			// unlimited multitasking option set
			if (timeoutValue == -1) {
				return false;
			} else {
				// check for timeout since last check-out
				if (checkoutTime != null && !timedout) {
					Date currentTime = new Date();
	
					// The elapsed time must strictly exceed the limit. With a limit of 300000 ms,
					// 300001 ms times out and exactly 300000 does not. Once true, this stays true
					// until checkin.
					timedout = (currentTime.getTime() - checkoutTime.getTime()) > timeoutValue;
				}
			}
		}

		return timedout;
	}

	/*
	 * (non-Javadoc)
	 * @see com.fenratia.mobile.common.ITimeoutDetector#checkout(java.lang.Object)
	 */
	@Override
	public void checkout(Object context) {
		// The time is recorded only once the process has left the foreground, so moving between
		// this app's own screens starts no clock.
		if (inBackground()) {
			logger.logDebug(LOG_TAG, context.getClass().getSimpleName() + " has gone into the background");
			checkoutTime = new Date();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.fenratia.mobile.common.ITimeoutDetector#checkin(java.lang.Object)
	 */
	@Override
	public boolean checkin(Object context) {
		// Reads the result before clearing, so the next checkout starts from a fresh state.
		boolean timedOut = hasTimedout();

		checkoutTime = null;
		timedout = false;
		
		return timedOut;
	}
	
	/**
	 * States whether we are currently in the background.
	 * 
	 * @return A boolean representing whether we are currently in the background.
	 */
	private boolean inBackground() {
        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();

        if (list != null) {
	        for (ActivityManager.RunningAppProcessInfo p : list) {
	        	if (p.processName.equals(ourProcess)) {
	        		// Any importance other than foreground counts as background, including
	        		// visible.
	        		return (p.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
	        	}
	        }
        }
        
        // if we can not determine our app importance, assume we're background
        return true;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.fenratia.mobile.common.ITimeoutDetector#setTimeoutValue(long)
	 */
	@Override
	public void setTimeoutValue(long time) {
		timeoutValue = time;
	}

	/*
	 * (non-Javadoc)
	 * @see com.fenratia.mobile.common.ITimeoutDetector#getTimeoutValue()
	 */
	@Override
	public long getTimeoutValue() {
		return timeoutValue;
	}

	@Override
	public void resetTimeoutValue() {
		// do not timeout by default
		timeoutValue = -1;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	@Override
	public boolean isEnabled() {
		return this.enabled;
	}
}
