/*
 * Tracker whose five methods do nothing; the inherited two-argument logEvent forwards to the empty
 * logTiming, so every call is discarded.
 */
package com.fenratia.mobile.event.bus;

import com.google.inject.Singleton;

@Singleton
public class NoOpAnalyticsTracker implements AnalyticsTracker {
    @Override public void logPageView(String title) { }
    @Override public void logScreen(String name) { }
    @Override public void logEvent(String category, String event, boolean active) { }
    @Override public void logTiming(String name, long timeInMilliseconds) { }
    @Override public void logLaunchTime(long timeInMilliseconds) { }
}
