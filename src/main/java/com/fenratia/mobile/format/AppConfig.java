package com.fenratia.mobile.format;

/**
 * Session and timeout store: tracks the time spent in background, the session timeout and the
 * first-time alert and streaming preferences.
 */
public interface AppConfig {

	boolean getSession();

	void releaseSession(Object activity);

	boolean isSessionValid(Object activity);

	boolean isAppInBackground();

	void setTimeout(long timeout);

	long getSessionTimeout();

	void reset();

	void clearSession();

	void setMultitaskingEnabled(boolean enabled);

	boolean isMultitaskingSupported();

	boolean isMultitaskingAlertShown();

	boolean isNotificationAlertShown();

	boolean isStreamingAlertShown();

	boolean isStreamOnWifiAvailable();

	boolean isPollingEnabled();

	boolean isAuthenticated();
}
