/*
 * Logger that writes to Android Logcat, mapping each level onto the matching android.util.Log
 * call. Every method, errors and warnings included, checks the session debug flag on each call and
 * writes nothing when it is off. One eagerly built static instance is shared through getInstance,
 * which is how LoggingInterceptor reaches it without injection.
 */
package com.fenratia.mobile.event.bus;

import android.util.Log;

import com.google.inject.Singleton;

@Singleton
public final class LogcatLogger implements Logger {

    //region Singleton

    private final static Logger instance = new LogcatLogger();

    /**
     * Private so that the eagerly created instance returned by getInstance is the only one this
     * class builds.
     */
    private LogcatLogger() {
    }

    public static Logger getInstance() {

        return instance;
    }

    //endregion

    @Override
    public void debug(String tag, String message) {
        // Checked per call rather than cached, so a change to the debug flag applies to the very
        // next message.
        if (SessionFlags.getInstance().isDebugOn()) {
            Log.d(tag, message);
        }
    }

    @Override
    public void debug(String tag, String message, Throwable throwable) {
        if (SessionFlags.getInstance().isDebugOn()) {
            Log.d(tag, message, throwable);
        }
    }

    @Override
    public void error(String tag, String message) {
        // Errors are gated by the same flag, so nothing at all is logged while debugging is off.
        if (SessionFlags.getInstance().isDebugOn()) {
            Log.e(tag, message);
        }
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        if (SessionFlags.getInstance().isDebugOn()) {
            Log.e(tag, message, throwable);
        }
    }

    @Override
    public void info(String tag, String message) {
        if (SessionFlags.getInstance().isDebugOn()) {
            Log.i(tag, message);
        }
    }

    @Override
    public void info(String tag, String message, Throwable throwable) {
        if (SessionFlags.getInstance().isDebugOn()) {
            Log.i(tag, message, throwable);
        }
    }

    @Override
    public void verbose(String tag, String message) {
        if (SessionFlags.getInstance().isDebugOn()) {
            Log.v(tag, message);
        }
    }

    @Override
    public void verbose(String tag, String message, Throwable throwable) {
        if (SessionFlags.getInstance().isDebugOn()) {
            Log.v(tag, message, throwable);
        }
    }

    @Override
    public void warn(String tag, String message) {
        if (SessionFlags.getInstance().isDebugOn()) {
            Log.w(tag, message);
        }
    }

    @Override
    public void warn(String tag, String message, Throwable throwable) {
        if (SessionFlags.getInstance().isDebugOn()) {
            Log.w(tag, message, throwable);
        }
    }
}
