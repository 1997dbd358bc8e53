package com.fenratia.mobile;

import com.fenratia.mobile.activity.ActivityNavigator2;

/**
 * Both flags are static, so they are shared across the process and start false until set.
 */
public abstract class AppFlags implements ActivityNavigator2 {

    private static boolean sessionTimedOut = false;
    private static boolean submitTried = false;

    public static void setSessionTimedOut(boolean sessionTimedOut) {
        AppFlags.sessionTimedOut = sessionTimedOut;
    }

    public static boolean isSessionTimedOut() {
        return AppFlags.sessionTimedOut;
    }

    public static void setSubmitTried(boolean submitTried) {
        AppFlags.submitTried = submitTried;
    }

    public static boolean isSubmitTried() {
        return AppFlags.submitTried;
    }

    // sessionTimedOut is the session time-out flag: set when a 3002 error is handled, cleared on login.

    public static void setErrorHandled(boolean handled) { setSessionTimedOut(handled); }

    public static boolean isErrorHandled() { return isSessionTimedOut(); }

    // submitTried records that an FDS position or PIN was submitted.
    public static void setFdsSubmitted(boolean submitted) { setSubmitTried(submitted); }

}
