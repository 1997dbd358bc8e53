/*
 * Supplies the Gson setup for BrokerageHistoryClient's service. It registers the same date and
 * calendar adapters as the bank side, with TranTypeFilter handled by TransactionCategoryAdapter in
 * place of TransactionType.
 */
package com.fenratia.mobile.retail.brokerage.history;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.domainmodel.history.TranTypeFilter;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.retail.services.rest.adapter.TransactionCategoryAdapter;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.f.adapters.DateAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class BrokerageHistoryTypeAdapters implements GsonConfigurer {

    final BrokerageHistoryClient client;

    BrokerageHistoryTypeAdapters(BrokerageHistoryClient client) {
        this.client = client;
    }

    @Override public void configure(GsonBuilder builder) {
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
        // Gson's registerTypeAdapter matches only the exact class, so GregorianCalendar is
        // registered separately to share the Calendar handling.
        builder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
        builder.registerTypeAdapter(TranTypeFilter.class, new TransactionCategoryAdapter());
    }
}
