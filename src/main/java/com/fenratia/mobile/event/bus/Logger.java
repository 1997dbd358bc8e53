package com.fenratia.mobile.event.bus;

/**
 * Tagged logging at five levels, each with a variant that also takes a Throwable. LogcatLogger
 * prints only while debug mode is on.
 */
public interface Logger {

    void debug(String tag, String message);

    void debug(String tag, String message, Throwable throwable);

    void error(String tag, String message);

    void error(String tag, String message, Throwable throwable);

    void info(String tag, String message);

    void info(String tag, String message, Throwable throwable);

    void verbose(String tag, String message);

    void verbose(String tag, String message, Throwable throwable);

    void warn(String tag, String message);

    void warn(String tag, String message, Throwable throwable);

    /** Older names still used by some screens: log and logDebug write at debug level. */
    default void log(String tag, String message) { debug(tag, message); }

    default void logDebug(String tag, String message) { debug(tag, message); }

    default void logError(String tag, String message, Exception exception) { error(tag, message, exception); }

    default void logEvent(String tag, String event) { info(tag, event); }
}
