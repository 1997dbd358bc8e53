/*
 * Supplies the Gson setup for the news API client, so that when NewsService builds its client
 * every Date value is parsed with TimestampDeserializer.
 */
package com.fenratia.mobile.news;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.json.adapter.TimestampDeserializer;

import java.util.Date;

class NewsGsonConfigurer implements GsonConfigurer
{
    final NewsService service;

    NewsGsonConfigurer(NewsService service)
    {
        this.service = service;
    }

    @Override
    public void configure(GsonBuilder builder)
    {
        // Gson uses this adapter for any field declared exactly as java.util.Date.
        builder.registerTypeAdapter(Date.class, new TimestampDeserializer());
    }
}
