/*
 * Supplies the Gson settings for trade-quote traffic by registering type adapters for Date,
 * Calendar, GregorianCalendar and QuoteStatus on the builder it is given. TradeQuoteService hands
 * an instance to ApiClient.createService when it builds its API.
 */
package com.fenratia.mobile.marketdata.quote;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.f.adapters.DateAdapter;
import com.fenratia.mobile.marketdata.quote.gson.QuoteStatusAdapter;
import com.fenratia.mobile.marketdata.quote.model.QuoteStatus;
import com.fenratia.mobile.event.bus.GsonConfigurer;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class TradeQuoteGsonConfig implements GsonConfigurer {

    final TradeQuoteService service;

    TradeQuoteGsonConfig(TradeQuoteService quoteService) {

        service = quoteService;

    }

    @Override
    public void configure(GsonBuilder builder) {
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
        // GregorianCalendar needs its own entry because registerTypeAdapter matches the exact
        // declared type, so a field of the subclass would not pick up the Calendar registration.
        builder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
        builder.registerTypeAdapter(QuoteStatus.class, new QuoteStatusAdapter());

    }

}
