/*
 * Plugs into ApiClient's Gson setup for the media service, keeping its owning service and adding
 * no builder settings.
 */
package com.fenratia.mobile.retail.media;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.event.bus.GsonConfigurer;

class MediaGsonSetup implements GsonConfigurer {

    final MediaChannelService owner;

    MediaGsonSetup(MediaChannelService service) {
        this.owner = service;
    }
    
    @Override
    public void configure(GsonBuilder gson) {
    }

}
