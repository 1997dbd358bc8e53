/*
 * Gson setup hook that MoveMoneyService hands to ApiClient.createService. configure registers
 * DateAdapter for Date, and CalendarAdapter for both Calendar and GregorianCalendar.
 */
package com.fenratia.mobile.retail.moneymove;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.f.adapters.DateAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class GsonTypeAdapters implements GsonConfigurer {
	final MoveMoneyService owner;
	
	GsonTypeAdapters(MoveMoneyService owner) {
		this.owner = owner;
	}
	
	@Override
	public void configure(GsonBuilder gsonBuilder) {
		gsonBuilder.registerTypeAdapter(Date.class, new DateAdapter());
		gsonBuilder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
		// Gson's registerTypeAdapter matches the exact declared type, so a GregorianCalendar needs
		// its own registration to use the Calendar adapter.
		gsonBuilder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
	}
}
