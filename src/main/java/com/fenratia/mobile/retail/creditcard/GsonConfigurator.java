/*
 * Registers this package's JSON adapters on the GsonBuilder passed to configure.
 * CreditCardBalanceService passes a new instance to ApiClient.createService.
 */
package com.fenratia.mobile.retail.creditcard;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.domainmodel.common.ProductType;
import com.fenratia.mobile.f.adapters.DsIndexAdapter;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.f.adapters.DateAdapter;
import com.fenratia.mobile.f.adapters.DrIndexAdapter;
import com.fenratia.mobile.event.bus.GsonConfigurer;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class GsonConfigurator implements GsonConfigurer {
	final CreditCardBalanceService owner;

	GsonConfigurator(final CreditCardBalanceService owner) {
		this.owner = owner;
	}

	@Override
	public void configure(final GsonBuilder gsonBuilder) {
		// registerTypeAdapter binds one exact type only, so GregorianCalendar needs its own line
		// beside Calendar to cover fields declared with either type.
		gsonBuilder.registerTypeAdapter(Date.class, new DateAdapter());
		gsonBuilder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
		gsonBuilder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
		// ProductType and AccountType2 each get a separate index adapter.
		gsonBuilder.registerTypeAdapter(ProductType.class, new DrIndexAdapter());
		gsonBuilder.registerTypeAdapter(AccountType2.class, new DsIndexAdapter());

	}
}
