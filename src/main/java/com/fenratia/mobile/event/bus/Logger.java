/*
 * Logging contract with ten abstract methods, one with and one without a throwable for each of
 * debug, error, info, verbose and warn. Every default method forwards an alias name to one of
 * those ten, so an implementation such as LogcatLogger writes only the ten and inherits the rest.
 */
package com.fenratia.mobile.event.bus;

import com.fenratia.mobile.common.ILogger;

public interface Logger extends ILogger {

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

    /**
     * logError with a throwable keeps the exception and writes at error level.
     */
    default void logError(String tag, String message, Throwable exception) { error(tag, message, exception); }

    /** The older screens log through ILogger; each of its levels writes at the same level here. */
    default void logDebug(String tag, String message, Throwable thr) { debug(tag, message, thr); }

    /**
     * Each remaining alias maps by name: logError to error, logInfo to info, logVerbose to
     * verbose, logWarning to warn.
     */
    default void logError(String tag, String message) { error(tag, message); }

    default void logInfo(String tag, String message) { info(tag, message); }

    default void logInfo(String tag, String message, Throwable thr) { info(tag, message, thr); }

    default void logVerbose(String tag, String message) { verbose(tag, message); }

    default void logVerbose(String tag, String message, Throwable thr) { verbose(tag, message, thr); }

    default void logWarning(String tag, String message) { warn(tag, message); }

    default void logWarning(String tag, String message, Throwable thr) { warn(tag, message, thr); }

    /**
     * Events have no level of their own here and are written at info, with the event text as the
     * message.
     */
    default void logEvent(String tag, String event) { info(tag, event); }
}
