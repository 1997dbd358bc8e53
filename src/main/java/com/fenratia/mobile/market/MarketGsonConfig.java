/*
 * Supplies MarketService's Gson setup: registers TimestampDeserializer for Date so timestamps and
 * as-of dates in market replies parse into Date objects, and keeps a reference to the owning
 * service.
 */
package com.fenratia.mobile.market;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.json.adapter.TimestampDeserializer;

import java.util.Date;

class MarketGsonConfig implements GsonConfigurer {
    final MarketService service;

    MarketGsonConfig(MarketService marketService) {
        this.service = marketService;
    }

    @Override
    public void configure(GsonBuilder gsonBuilder) {
        gsonBuilder.registerTypeAdapter(Date.class, new TimestampDeserializer());
    }
}
