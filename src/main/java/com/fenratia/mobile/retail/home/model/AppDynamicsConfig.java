/*
 * Holds the "InstrumentationEnabled" JSON flag from the home response as a primitive boolean.
 */
package com.fenratia.mobile.retail.home.model;

import com.google.gson.annotations.SerializedName;

public class AppDynamicsConfig {

    @SerializedName("InstrumentationEnabled")
    private boolean enabled;

    /**
     * The Boolean argument is unboxed into the field, so passing null throws NullPointerException.
     */
    public AppDynamicsConfig(Boolean enabled) {

        this.enabled = enabled;

    }

    public boolean getEnabled() {
        return enabled;
    }
}
