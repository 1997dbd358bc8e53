/*
 * Hook letting a caller adjust the GsonBuilder that ApiClient.createGson prepares before it
 * builds.
 */
package com.fenratia.mobile.event.bus;

import com.google.gson.GsonBuilder;

public interface GsonConfigurer {

    void configure(GsonBuilder gsonBuilder);
}
