/*
 * Holds the native collector version string, written into payload slot 97 by TelraNixUtil.
 */
package com.telranix.android;

public class Constants {
    public static final String NATIVE_COLLECTOR_VERSION = "5.2.0-0";
}
