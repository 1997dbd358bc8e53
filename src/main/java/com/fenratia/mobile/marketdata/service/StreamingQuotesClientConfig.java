/*
 * Registers date adapters on the Gson builder used by StreamingQuotesClient: DateAdapter for Date,
 * and CalendarAdapter for both Calendar and GregorianCalendar.
 */
package com.fenratia.mobile.marketdata.service;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.f.adapters.DateAdapter;
import com.fenratia.mobile.event.bus.GsonConfigurer;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/*package*/ class StreamingQuotesClientConfig implements GsonConfigurer {
    final StreamingQuotesClient client;

    /*package*/ StreamingQuotesClientConfig(StreamingQuotesClient client) {
        super();

        this.client = client;
    }

    @Override
    public void configure(GsonBuilder builder) {

        builder.registerTypeAdapter(Date.class, new DateAdapter());
        builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
        // Gson matches adapters registered this way by exact type, so GregorianCalendar needs its
        // own registration; the Calendar registration alone would not cover fields declared as
        // GregorianCalendar.
        builder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
    }
}
