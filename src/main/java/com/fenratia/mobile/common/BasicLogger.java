/*
 * Error calls are printed as "tag: message". The verbose, info, debug and warning methods have
 * empty bodies, so their input is dropped.
 */
package com.fenratia.mobile.common;

import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * Basic implementation of {@link ILogger} that only logs errors, to standard error
 */
public class BasicLogger implements ILogger {
    @Override
    public void logVerbose(String tag, String message, Throwable tr) {
    }

    @Override
    public void logVerbose(String tag, String message) {
    }

    @Override
    public void logInfo(String tag, String message, Throwable tr) {
    }

    @Override
    public void logInfo(String tag, String message) {
    }

    @Override
    public void logDebug(String tag, String message, Throwable tr) {
    }

    @Override
    public void logDebug(String tag, String message) {
    }

    @Override
    public void logWarning(String tag, String message, Throwable tr) {
    }

    @Override
    public void logWarning(String tag, String message) {
    }

    @Override
    public void logError(String tag, String message, Throwable tr) {
        // Appends a newline and the full stack trace from commons-lang ExceptionUtils, then prints
        // through the two-argument form.
        logError(tag, message + "\n" + ExceptionUtils.getFullStackTrace(tr));
    }

    @Override
    public void logError(String tag, String message) {
        // Each message ends with println's line break.
        System.err.println(tag + ": " + message);
    }
}
