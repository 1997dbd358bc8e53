/*
 * Builds the Gson setup for the option-cancel API client. OptionCancelService hands an instance to
 * ApiClient.createService, and configure registers custom adapters on the given GsonBuilder. The
 * adapters cover dates, calendars and the order enums that appear in request and response bodies.
 */
package com.fenratia.mobile.trade.optioncancel;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.service.core.gson.CalendarAdapter;
import com.fenratia.mobile.service.core.gson.DateAdapter;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.trade.adapter.MessageCodeAdapter;
import com.fenratia.mobile.trade.adapter.OptionOrderEffectAdapter;
import com.fenratia.mobile.trade.adapter.PriceTypeAdapter;
import com.fenratia.mobile.trade.adapter.ShortTimeInForceAdapter;
import com.fenratia.mobile.trade.order.model.MessageSeverity;
import com.fenratia.mobile.trade.order.model.OrderAction2;
import com.fenratia.mobile.trade.order.model.OrderTiming;
import com.fenratia.mobile.trade.order.PriceType;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class OptionCancelGsonConfig implements GsonConfigurer
{
	/**
	 * Back-reference to the owning service. It is set once in the constructor and is never read
	 * inside this class.
	 */
	final OptionCancelService service;
	
	OptionCancelGsonConfig(OptionCancelService service)
	{
		this.service = service;
	}
	
	@Override
	public void configure(GsonBuilder builder) 
	{
		builder.registerTypeAdapter(Date.class, new DateAdapter());
		builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
		// Gson's registerTypeAdapter matches only the exact class and not subclasses. Fields
		// declared as GregorianCalendar therefore need their own registration to use
		// CalendarAdapter.
		builder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
		builder.registerTypeAdapter(OrderAction2.class, new OptionOrderEffectAdapter());
		builder.registerTypeAdapter(PriceType.class, new PriceTypeAdapter());
		builder.registerTypeAdapter(OrderTiming.class,new ShortTimeInForceAdapter());
		// Message codes are read as MessageSeverity here, whereas the option-order config maps
		// MessageType instead.
		builder.registerTypeAdapter(MessageSeverity.class, new MessageCodeAdapter());
	}

}
