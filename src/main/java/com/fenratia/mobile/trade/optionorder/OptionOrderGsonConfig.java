/*
 * Builds the Gson setup for OptionOrderService's API client by registering custom adapters on the
 * GsonBuilder it is given. The registrations match the option-cancel configuration for dates,
 * calendars, order effect, price type and timing. The one difference is that messages are mapped
 * as MessageType through MessageTypeAdapter2, not as MessageSeverity.
 */
package com.fenratia.mobile.trade.optionorder;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.service.core.gson.CalendarAdapter;
import com.fenratia.mobile.service.core.gson.DateAdapter;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.trade.adapter.MessageTypeAdapter2;
import com.fenratia.mobile.trade.adapter.OptionOrderEffectAdapter;
import com.fenratia.mobile.trade.adapter.PriceTypeAdapter;
import com.fenratia.mobile.trade.adapter.ShortTimeInForceAdapter;
import com.fenratia.mobile.trade.order.model.OrderAction2;
import com.fenratia.mobile.trade.order.model.OrderTiming;
import com.fenratia.mobile.trade.order.MessageType;
import com.fenratia.mobile.trade.order.PriceType;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class OptionOrderGsonConfig implements GsonConfigurer
{
	/**
	 * Back-reference to the owning service, assigned once at construction and not read in this
	 * class.
	 */
	final OptionOrderService service;

	OptionOrderGsonConfig(OptionOrderService service)
	{
		this.service = service;
	}

	/**
	 * @see com.fenratia.mobile.event.bus.GsonConfigurer#configure(com.google.gson.GsonBuilder)
	 */
	@Override
	public void configure(GsonBuilder builder)
	{
		builder.registerTypeAdapter(Date.class, new DateAdapter());
		builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
		// registerTypeAdapter binds the exact type only, so GregorianCalendar fields need this
		// separate entry to reach CalendarAdapter.
		builder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
		builder.registerTypeAdapter(OrderAction2.class, new OptionOrderEffectAdapter());
		builder.registerTypeAdapter(PriceType.class, new PriceTypeAdapter());
		builder.registerTypeAdapter(OrderTiming.class,new ShortTimeInForceAdapter());
		// The option-cancel config does not register this MessageType mapping.
		builder.registerTypeAdapter(MessageType.class, new MessageTypeAdapter2());
	}

}
