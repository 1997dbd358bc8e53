/*
 * Registers date and calendar type adapters on the Gson builder that ApiClient uses for the
 * options API. Date, Calendar and GregorianCalendar fields, such as request timestamps, are then
 * parsed by those adapters.
 */
package com.fenratia.mobile.options;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.f.adapters.DateAdapter;
import com.fenratia.mobile.service.core.gson.CalendarAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class OptionsGsonConfigurator implements GsonConfigurer {

    final OptionsService service;

    OptionsGsonConfigurator(OptionsService service) {
        this.service = service;
    }

    @Override
    public void configure(GsonBuilder builder) {
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
        // GregorianCalendar needs its own entry because registerTypeAdapter matches the exact
        // type, not subclasses.
        builder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
    }

}
