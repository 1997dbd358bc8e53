package com.fenratia.mobile.retail.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Configuration of the home reply: AppVersion is the address of the app configuration.
 */
public class Configuration {

    @SerializedName("AppVersion")
    private String appVersion;

    public String getAppVersion() {
        return appVersion;
    }
}
