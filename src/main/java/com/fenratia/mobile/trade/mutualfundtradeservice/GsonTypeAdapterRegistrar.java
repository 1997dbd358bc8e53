/*
 * Supplies the Gson setup for the trade service's API client, giving custom adapters to dates,
 * calendars and the OrderAction, MessageType and DeliveryMethod types. MutualFundTradeService's
 * constructor hands an instance to ApiClient.createService as a GsonConfigurer.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.service.core.gson.CalendarAdapter;
import com.fenratia.mobile.service.core.gson.DateAdapter;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.trade.adapter.CashActivityTypeAdapter;
import com.fenratia.mobile.trade.adapter.MessageTypeAdapter;
import com.fenratia.mobile.trade.adapter.OrderActionAdapter;
import com.fenratia.mobile.trade.order.dto.DeliveryMethod;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MessageType;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.OrderAction;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class GsonTypeAdapterRegistrar implements GsonConfigurer {

	/**
	 * Set once from the constructor argument.
	 */
	final MutualFundTradeService	service;

	GsonTypeAdapterRegistrar(MutualFundTradeService service) {
		this.service = service;
	}

	@Override
	public void configure(GsonBuilder builder) {
		builder.registerTypeAdapter(Date.class, new DateAdapter());
		builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
		// Gson's registerTypeAdapter matches the exact type only, so GregorianCalendar needs its
		// own entry besides Calendar.
		builder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
		builder.registerTypeAdapter(OrderAction.class, new OrderActionAdapter());
		builder.registerTypeAdapter(MessageType.class, new MessageTypeAdapter());
		builder.registerTypeAdapter(DeliveryMethod.class, new CashActivityTypeAdapter());
	}
}
