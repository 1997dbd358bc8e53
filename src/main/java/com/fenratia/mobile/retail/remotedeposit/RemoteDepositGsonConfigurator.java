/*
 * Registers custom Gson adapters for the remote deposit types: dates, calendars, the region,
 * account type, enrollment status and deposit status values. RemoteDepositApi.getConfigurator
 * returns it for both service creation and the deposit JSON serializer.
 */
package com.fenratia.mobile.retail.remotedeposit;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.f.adapters.DateAdapter;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.retail.remotedeposit.adapters.AccountTypeAdapter;
import com.fenratia.mobile.retail.remotedeposit.adapters.DepositStatusAdapter;
import com.fenratia.mobile.retail.remotedeposit.adapters.EnrollmentStatusTypeAdapter;
import com.fenratia.mobile.retail.remotedeposit.adapters.RegionTypeAdapter;
import com.fenratia.mobile.retail.remotedeposit.model.AccountType;
import com.fenratia.mobile.retail.remotedeposit.model.Coast;
import com.fenratia.mobile.retail.remotedeposit.model.DepositStatus;
import com.fenratia.mobile.retail.remotedeposit.model.EnrollmentStatusType;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

final class RemoteDepositGsonConfigurator implements GsonConfigurer {
    @Override
    public void configure(GsonBuilder gsonBuilder) {
        gsonBuilder.registerTypeAdapter(Date.class, new DateAdapter());
        gsonBuilder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
        // registerTypeAdapter matches only the exact type, so GregorianCalendar, the usual runtime
        // class of Calendar instances, needs its own entry to reach CalendarAdapter.
        gsonBuilder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
        gsonBuilder.registerTypeAdapter(Coast.class, new RegionTypeAdapter());
        gsonBuilder.registerTypeAdapter(AccountType.class, new AccountTypeAdapter());
        gsonBuilder.registerTypeAdapter(EnrollmentStatusType.class, new EnrollmentStatusTypeAdapter());
        gsonBuilder.registerTypeAdapter(DepositStatus.class, new DepositStatusAdapter());
    }
}
