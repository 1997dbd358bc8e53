/*
 * Registers the Gson adapters used by OrderViewService's client. Dates and calendars use the same
 * adapters as the option configs. The order2 enums each get their own adapter: side, status, time
 * in force, price type, quantity unit and security type. The PriceType here is the order2 type,
 * not the one the option configs map.
 */
package com.fenratia.mobile.trade.orderview;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.service.core.gson.CalendarAdapter;
import com.fenratia.mobile.service.core.gson.DateAdapter;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.trade.adapter.AssetTypeAdapter;
import com.fenratia.mobile.trade.adapter.ExtendedTimeInForceAdapter;
import com.fenratia.mobile.trade.adapter.OrderInstructionAdapter;
import com.fenratia.mobile.trade.adapter.OrderStatusAdapter;
import com.fenratia.mobile.trade.adapter.OrderTypeAdapter;
import com.fenratia.mobile.trade.adapter.TradeUnitAdapter;
import com.fenratia.mobile.trade.order2.OrderSide;
import com.fenratia.mobile.trade.order2.OrderStatus;
import com.fenratia.mobile.trade.order2.PriceType;
import com.fenratia.mobile.trade.order2.QuantityUnit;
import com.fenratia.mobile.trade.order2.SecurityType;
import com.fenratia.mobile.trade.order2.TimeInForce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * GSON Configuration for Order View service
 */
class OrderViewGsonConfig implements GsonConfigurer
{
	/**
	 * Back-reference to the owning service, set once at construction and not read in this class.
	 */
	final OrderViewService service;

	OrderViewGsonConfig(OrderViewService service)
	{
		this.service = service;
	}

	/**
	 * @see GsonConfigurer#configure(GsonBuilder)
	 */
	@Override
	public void configure(GsonBuilder builder)
	{
		builder.registerTypeAdapter(Date.class, new DateAdapter());
		builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
		// Needed because registerTypeAdapter matches exact types only, and GregorianCalendar
		// fields would otherwise skip CalendarAdapter.
		builder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
		builder.registerTypeAdapter(OrderSide.class, new OrderInstructionAdapter());
		builder.registerTypeAdapter(OrderStatus.class, new OrderStatusAdapter());
		builder.registerTypeAdapter(TimeInForce.class, new ExtendedTimeInForceAdapter());
		builder.registerTypeAdapter(PriceType.class, new OrderTypeAdapter());
		builder.registerTypeAdapter(QuantityUnit.class, new TradeUnitAdapter());
		// OrdersRequest's SecurityFilter field is written through this adapter when serialized
		// with this Gson setup.
		builder.registerTypeAdapter(SecurityType.class, new AssetTypeAdapter());
	}

}
