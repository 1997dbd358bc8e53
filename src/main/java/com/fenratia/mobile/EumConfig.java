/*
 * Declares the server URL, app key and on/off switch of an EUM configuration.
 */
package com.fenratia.mobile;

public interface EumConfig {

    String getServerUrl();

    String getAppKey();

    boolean isEnabled();
}
