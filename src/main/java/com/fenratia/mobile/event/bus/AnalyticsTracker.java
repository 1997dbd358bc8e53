/*
 * Declares the calls an analytics sink receives: page views, screen names, flagged events, named
 * timings in milliseconds and the launch time. The string constants name the timing categories
 * callers pass in, and NoOpAnalyticsTracker implements each abstract method with an empty body.
 */
package com.fenratia.mobile.event.bus;

public interface AnalyticsTracker {

    void logPageView(String pageTitle);

    void logScreen(String pageTitle);

    void logEvent(String category, String event, boolean active);

    void logTiming(String category, long valueInMilliseconds);

    /** Trade error events are logged as timings of value 0. */
    default void logEvent(String category, long value) { logTiming(category, value); }

    void logLaunchTime(long valueInMilliseconds);

    // Names of the tracked timings
    String positionsPageLoaded = "Positions Page Launched and Loaded";
    String tileViewPageLoaded = "Tile View Page Launched and Loaded";
    String loginToSummaryTime = "Login Button Pressed to AccountSummary Loaded";
    String accountSummaryPageLoaded = "AccountSummary Page Launched and Loaded";
    String appLaunchTime = "Application Launch Time";

    /**
     * Category names for session-length timings; like the ones above they are interface constants,
     * so implicitly public static final.
     */
    String sessionTimeoutLength = "Session Time out Length";
    String sessionLogoutLength = "Session Logout Length";
    String sessionBackgroundLength = "Session Background Length";

}
