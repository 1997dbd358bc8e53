/*
 * Registers date and calendar type adapters on the Gson builder that EquityAwardsService uses, so
 * those fields in its replies are parsed by the shared adapters.
 */
package com.fenratia.mobile.retail.equityawards;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.f.adapters.DateAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class GsonConfig implements GsonConfigurer
{
    //<editor-fold desc="Data">
    final EquityAwardsService owner;
    //</editor-fold>

    //<editor-fold desc="Constructors">
    GsonConfig(EquityAwardsService owner)
    {
        this.owner = owner;
    }
    //</editor-fold>

    @Override
    public void configure(GsonBuilder gson)
    {
        gson.registerTypeAdapter(Date.class, new DateAdapter());
        gson.registerTypeAdapter(Calendar.class, new CalendarAdapter());
        // registerTypeAdapter matches only the exact type, so GregorianCalendar fields need their
        // own registration to reach CalendarAdapter.
        gson.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
    }
}
