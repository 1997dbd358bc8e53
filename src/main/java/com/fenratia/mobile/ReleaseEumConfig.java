/*
 * Fixed EUM settings with monitoring switched off: isEnabled returns false whatever the URL and
 * key hold.
 */
package com.fenratia.mobile;

public class ReleaseEumConfig implements EumConfig {

    @Override
    public String getServerUrl() {
        return "https://eum.example";
    }

    @Override
    public String getAppKey() {
        return "EUM_APP_KEY_PLACEHOLDER";
    }

    @Override
    public boolean isEnabled() { return false; }
}
