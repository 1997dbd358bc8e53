/*
 * Sets up the Gson used by the cost-basis API client so that Date and Calendar values are read
 * through DateAdapter and CalendarAdapter.
 */
package com.fenratia.mobile.retail.costbasis;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.service.core.gson.DateAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class CostBasisGsonConfigurer implements com.fenratia.mobile.event.bus.GsonConfigurer {
	final CostBasisService service;

	CostBasisGsonConfigurer(CostBasisService service) {
		this.service = service;
	}

	@Override
	public void configure(GsonBuilder gsonBuilder) {
		gsonBuilder.registerTypeAdapter(Date.class, new DateAdapter());
		gsonBuilder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
		// GregorianCalendar needs its own registration because registerTypeAdapter matches the
		// exact type only, not subclasses.
		gsonBuilder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
	}
}
