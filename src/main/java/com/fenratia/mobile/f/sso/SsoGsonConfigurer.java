/*
 * GsonConfigurer for SsoClient whose configure leaves the builder untouched, so SSO responses are
 * parsed with whatever the builder already holds.
 */
package com.fenratia.mobile.f.sso;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.event.bus.GsonConfigurer;

class SsoGsonConfigurer implements GsonConfigurer {
    final SsoClient client;

    SsoGsonConfigurer(SsoClient client) {
        this.client = client;
    }

    // No custom Gson configuration.
    @Override
    public void configure(GsonBuilder builder) {

    }
}
