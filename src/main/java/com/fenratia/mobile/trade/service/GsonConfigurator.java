/*
 * Registers the Gson type adapters that EquityTradeService hands to ApiClient, so dates, calendars
 * and the type-safe enum classes are converted by custom adapters rather than by Gson's reflective
 * field mapping. registerTypeAdapter matches only the exact class given, which is why each
 * concrete type needs its own line.
 */
package com.fenratia.mobile.trade.service;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.service.core.gson.CalendarAdapter;
import com.fenratia.mobile.service.core.gson.DateAdapter;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.trade.adapter.CashActivityTypeAdapter;
import com.fenratia.mobile.trade.adapter.MessageTypeAdapter;
import com.fenratia.mobile.trade.adapter.OrderSideAdapter;
import com.fenratia.mobile.trade.adapter.PriceTypeAdapter;
import com.fenratia.mobile.trade.adapter.TimeInForceAdapter;
import com.fenratia.mobile.trade.order.MessageType;
import com.fenratia.mobile.trade.order.PriceType;
import com.fenratia.mobile.trade.order.dto.DeliveryMethod;
import com.fenratia.mobile.trade.order.dto.OrderSide;
import com.fenratia.mobile.trade.order.dto.TimeInForce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

// Registers the type adapters used by the equity trade service.
class GsonConfigurator implements GsonConfigurer {

    final EquityTradeService owner;
    GsonConfigurator(EquityTradeService owner) {
        this.owner = owner;
    }

    @Override
    public void configure(GsonBuilder gsonBuilder) {
        gsonBuilder.registerTypeAdapter(Date.class, new DateAdapter());
        // Calendar fields such as UpdateTs in the response classes are read through
        // CalendarAdapter.
        gsonBuilder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
        // Registered again because a field declared as GregorianCalendar would not pick up the
        // Calendar registration.
        gsonBuilder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
        // OrderSide and TimeInForce have protected constructors and a static registry of shared
        // instances. Reflective mapping would create instances outside that registry and write
        // them as objects holding a value field.
        gsonBuilder.registerTypeAdapter(OrderSide.class, new OrderSideAdapter());
        gsonBuilder.registerTypeAdapter(PriceType.class, new PriceTypeAdapter());
        gsonBuilder.registerTypeAdapter(TimeInForce.class, new TimeInForceAdapter());
        gsonBuilder.registerTypeAdapter(MessageType.class, new MessageTypeAdapter());
        gsonBuilder.registerTypeAdapter(DeliveryMethod.class, new CashActivityTypeAdapter());
    }
}
