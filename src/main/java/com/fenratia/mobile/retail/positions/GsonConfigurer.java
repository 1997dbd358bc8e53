/*
 * Registers date and calendar adapters on the Gson builder used by the positions client's service,
 * so Date and Calendar fields such as a reply's update time are read through these adapters.
 */
package com.fenratia.mobile.retail.positions;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.f.adapters.DateAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class GsonConfigurer implements com.fenratia.mobile.event.bus.GsonConfigurer {
    final PositionsClient client;

    GsonConfigurer(PositionsClient client) {
        this.client = client;
    }

    @Override
    public void configure(GsonBuilder builder) {
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
        // Gson's registerTypeAdapter matches the exact declared type only, so GregorianCalendar
        // needs its own registration alongside Calendar.
        builder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
    }
}
