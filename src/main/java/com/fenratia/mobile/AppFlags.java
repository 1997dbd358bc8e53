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

}
