/*
 * GsonConfigurer given to ApiClient when the preference API is created. It keeps a reference to
 * its PreferenceService but adds nothing to the GsonBuilder.
 */
package com.fenratia.mobile.services.preferences;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.event.bus.GsonConfigurer;

class PreferenceGsonConfig implements GsonConfigurer {

    final PreferenceService service;

    PreferenceGsonConfig(PreferenceService service) {
        this.service = service;
    }

    @Override
    public void configure(GsonBuilder builder) {

    }

}
