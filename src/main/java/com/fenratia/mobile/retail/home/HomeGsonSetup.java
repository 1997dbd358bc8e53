/*
 * Plugs into ApiClient's Gson setup for the home service, keeping the service that created it and
 * adding no builder settings.
 */
package com.fenratia.mobile.retail.home;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.event.bus.GsonConfigurer;

class HomeGsonSetup implements GsonConfigurer {

    final HomeService owner;

    HomeGsonSetup(HomeService service) {
        this.owner = service;
    }
    
    @Override
    public void configure(GsonBuilder gson) {
    }

}
