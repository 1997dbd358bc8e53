/*
 * Configures Gson for QuoteClient's service by registering TimestampDeserializer for
 * java.util.Date, so every Date field in quote and fund responses is parsed by it.
 */
package com.fenratia.mobile.marketdata.service;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.json.adapter.TimestampDeserializer;
import com.fenratia.mobile.event.bus.GsonConfigurer;

import java.util.Date;

/*package*/ class QuoteClientConfig implements GsonConfigurer {
    final QuoteClient client;

    /*package*/ QuoteClientConfig(QuoteClient client) {
        super();

        this.client = client;
    }

    @Override
    public void configure(GsonBuilder builder) {
    	builder.registerTypeAdapter(Date.class, new TimestampDeserializer());
    }
}
