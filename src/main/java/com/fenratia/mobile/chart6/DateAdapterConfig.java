/*
 * Registers a DateTypeAdapter on a Gson builder, reading the fetcher's intraday flag each time
 * configure runs rather than when the config is built.
 */
package com.fenratia.mobile.chart6;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.event.bus.GsonConfigurer;

import java.util.Date;

class DateAdapterConfig implements GsonConfigurer {
    final ChartFetcher fetcher;

    DateAdapterConfig(ChartFetcher fetcher) {
        this.fetcher = fetcher;
    }
    @Override
    public void configure(GsonBuilder builder) {
        builder.registerTypeAdapter(Date.class, new DateTypeAdapter(fetcher.intraday));
    }
}
