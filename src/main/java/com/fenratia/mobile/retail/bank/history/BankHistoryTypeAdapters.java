/*
 * Supplies the Gson setup that ApiClient uses for BankHistoryClient's service: date and calendar
 * adapters, plus an adapter for TransactionType.
 */
package com.fenratia.mobile.retail.bank.history;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.domainmodel.transactions.TransactionType;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.retail.services.rest.adapter.ActivityTypeAdapter;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.f.adapters.DateAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class BankHistoryTypeAdapters implements GsonConfigurer {

    final BankHistoryClient client;
    BankHistoryTypeAdapters(BankHistoryClient client) {
        this.client = client;
    }

    @Override public void configure(GsonBuilder builder) {
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
        // registerTypeAdapter matches only the exact class, so GregorianCalendar needs an entry of
        // its own beside Calendar to reach the same adapter.
        builder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
        builder.registerTypeAdapter(TransactionType.class, new ActivityTypeAdapter());
    }
}
