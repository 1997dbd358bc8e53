/*
 * Supplies the Gson setup hook that MarginRequirementsClient passes to ApiClient when it builds
 * its service; configure registers nothing on the builder.
 */
package com.fenratia.mobile.marketdata.service;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.event.bus.GsonConfigurer;

/*package*/ class MarginClientConfig implements GsonConfigurer {
    final MarginRequirementsClient client;

    /*package*/ MarginClientConfig(MarginRequirementsClient client) {
        super();

        this.client = client;
    }

    @Override
    public void configure(GsonBuilder builder) {
    }
}
