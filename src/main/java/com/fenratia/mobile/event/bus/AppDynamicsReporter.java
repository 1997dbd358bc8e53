/*
 * Analytics tracker that turns each call into one info line on the shared logger, under a single
 * tag. Each line is formatted by kind: page view, screen, event, or timing in milliseconds.
 */
package com.fenratia.mobile.event.bus;

/**
 * AnalyticsTracker that reports page views, events and timings to the performance-monitoring log.
 */
public class AppDynamicsReporter implements AnalyticsTracker {

    private static final String TAG = "AppDynamicsReporter";

    private final Logger logger = LogcatLogger.getInstance();

    @Override
    public void logPageView(String pageTitle) {
        logger.info(TAG, "page view: " + pageTitle);
    }

    @Override
    public void logScreen(String pageTitle) {
        logger.info(TAG, "screen: " + pageTitle);
    }

    @Override
    public void logEvent(String category, String event, boolean active) {
        // The active flag adds an " (active)" suffix; false adds nothing, so category Login and
        // event Tap log "event: Login / Tap".
        logger.info(TAG, "event: " + category + " / " + event + (active ? " (active)" : ""));
    }

    @Override
    public void logTiming(String category, long valueInMilliseconds) {
        logger.info(TAG, "timing: " + category + " = " + valueInMilliseconds + " ms");
    }

    @Override
    public void logLaunchTime(long valueInMilliseconds) {
        // Launch time goes through logTiming with appLaunchTime as its category, so it is logged
        // as an ordinary timing line.
        logTiming(appLaunchTime, valueInMilliseconds);
    }
}
