package com.fenratia.mobile;

import com.fenratia.mobile.activity.ActivityNavigator2;

/**
 * Both flags are static, so they are shared across the process and start false until set.
 */
public abstract class AppFlags implements ActivityNavigator2 {

    private static boolean flagA = false;
    private static boolean flagB = false;

    public static void setFlagA(boolean flagA) {
        AppFlags.flagA = flagA;
    }

    public static boolean isFlagA() {
        return AppFlags.flagA;
    }

    public static void setFlagB(boolean flagB) {
        AppFlags.flagB = flagB;
    }

    public static boolean isFlagB() {
        return AppFlags.flagB;
    }

    // Flag A is the session time-out flag: set when a 3002 error is handled, cleared on login.
    public static void setFlag(boolean flag) { setFlagA(flag); }

    public static void setSessionTimedOut(boolean timedOut) { setFlagA(timedOut); }

    public static void setErrorHandled(boolean handled) { setFlagA(handled); }

    public static boolean isErrorHandled() { return isFlagA(); }

    // Flag B records that an FDS position or PIN was submitted.
    public static void setFdsSubmitted(boolean submitted) { setFlagB(submitted); }

    public static void setSubmitTried(boolean tried) { setFlagB(tried); }

    public static boolean isSubmitTried() { return isFlagB(); }

}
