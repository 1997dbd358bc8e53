/*
 * Handed to ApiClient.createService by ChartService so that Date fields in chart replies, such as
 * RequestTimestamp, are parsed by TimestampDeserializer; it also keeps a reference to the service
 * that built it.
 */
package com.fenratia.mobile.chart5;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.json.adapter.TimestampDeserializer;

import java.util.Date;

/** Gson setup for the chart API: registers the date adapter. */
class ChartGsonConfig implements GsonConfigurer {
    final ChartService service;

    ChartGsonConfig(ChartService service) {
        this.service = service;
    }

    @Override
    public void configure(GsonBuilder gsonBuilder) {
        gsonBuilder.registerTypeAdapter(Date.class, new TimestampDeserializer());
    }
}
