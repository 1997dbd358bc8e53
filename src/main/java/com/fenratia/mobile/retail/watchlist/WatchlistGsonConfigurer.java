/*
 * Registers date and calendar adapters on the Gson builder used by the watchlist API. Date,
 * Calendar and GregorianCalendar fields in watchlist replies are then read through those adapters.
 */
package com.fenratia.mobile.retail.watchlist;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.f.adapters.DateAdapter;
import com.fenratia.mobile.event.bus.GsonConfigurer;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class WatchlistGsonConfigurer implements GsonConfigurer {
    final WatchlistService service;

    WatchlistGsonConfigurer(WatchlistService service) {
        this.service = service;
    }

    @Override
    public void configure(GsonBuilder builder) {
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
        // GregorianCalendar needs its own entry because registerTypeAdapter matches exact types
        // only.
        builder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
    }   
}
