/*
 * Holds fixed boolean switches as public static final compile-time constants.
 */
package com.fenratia.mobile.common;

public class ArtemisConfig {

    public static final boolean isProd = true;

    public static final boolean isMRDCDisabled = false;

    public static final boolean setServer = true;

}
