/*
 * Supplies the Gson setup that BalanceService uses to build its API client, registering adapters
 * so Date, Calendar and GregorianCalendar values in request and reply bodies are converted by
 * DateAdapter and CalendarAdapter.
 */
package com.fenratia.mobile.retail.balance;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.f.adapters.DateAdapter;
import com.fenratia.mobile.event.bus.GsonConfigurer;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class BalanceGsonConfig implements GsonConfigurer {
	final BalanceService owner;

	BalanceGsonConfig(BalanceService owner) {
		this.owner = owner;
	}

	@Override
	public void configure(GsonBuilder builder) {
		builder.registerTypeAdapter(Date.class, new DateAdapter());
		builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
		// GregorianCalendar gets its own registration because registerTypeAdapter matches only the
		// exact type, so the Calendar entry alone would not cover the subclass.
		builder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
	}
}
