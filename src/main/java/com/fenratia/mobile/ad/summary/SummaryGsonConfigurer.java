/*
 * Registers the Gson type adapters that the summary service's JSON converter uses for dates,
 * calendars and three domain types. SummaryClient passes an instance to ApiClient.createService
 * when it builds its Retrofit service.
 */
package com.fenratia.mobile.ad.summary;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.domainmodel.common.ProductType;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.f.adapters.DateAdapter;
import com.fenratia.mobile.f.adapters.DrIndexAdapter;
import com.fenratia.mobile.f.adapters.DsIndexAdapter;
import com.fenratia.mobile.f.adapters.DtIndexAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Configuration of Gson adapters for JSON converter
 */
class SummaryGsonConfigurer implements GsonConfigurer {
    final SummaryClient owner;

    SummaryGsonConfigurer(SummaryClient owner) {
        this.owner = owner;
    }

    @Override
    public void configure(GsonBuilder builder) {
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
        // registerTypeAdapter matches only the exact type, so a GregorianCalendar field would not
        // use the Calendar adapter without its own entry.
        builder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
        builder.registerTypeAdapter(ProductType.class, new DrIndexAdapter());
        builder.registerTypeAdapter(AccountType2.class, new DsIndexAdapter());
        // The name is fully qualified because the import binds AccountType2 to the common package,
        // and the two same-named types need different adapters.
        builder.registerTypeAdapter(com.fenratia.mobile.domainmodel.accounts.AccountType2.class, new DtIndexAdapter());
    }
}
