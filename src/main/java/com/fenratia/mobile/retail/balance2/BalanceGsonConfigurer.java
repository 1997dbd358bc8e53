/*
 * Configures the Gson instance behind the balance API. Each call to configure registers JSON
 * adapters on the builder that BalanceService passes to ApiClient.createService. It covers dates,
 * calendars, product types and three distinct account type classes.
 */
package com.fenratia.mobile.retail.balance2;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.f.adapters.DsIndexAdapter;
import com.fenratia.mobile.f.adapters.DateAdapter;
import com.fenratia.mobile.f.adapters.DrIndexAdapter;
import com.fenratia.mobile.f.adapters.DtIndexAdapter;
import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.domainmodel.common.ProductType;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.retail.json2.AccountTypeAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class BalanceGsonConfigurer implements GsonConfigurer {
    final BalanceService service;

    BalanceGsonConfigurer(BalanceService service) {
        this.service = service;
    }

    @Override
    public void configure(GsonBuilder builder) {
        builder.registerTypeAdapter(Date.class, new DateAdapter());
        builder.registerTypeAdapter(Calendar.class, new CalendarAdapter());
        // GregorianCalendar gets its own entry because registerTypeAdapter matches the exact
        // declared type, so the Calendar registration alone would not be used for
        // GregorianCalendar fields.
        builder.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
        builder.registerTypeAdapter(ProductType.class, new DrIndexAdapter());
        // Three different classes named AccountType2 are registered in this method. The common one
        // is imported and the other two are written fully qualified, so each class maps to its own
        // adapter.
        builder.registerTypeAdapter(AccountType2.class, new DsIndexAdapter());
        // Bill pay AccountType2 travels as an index into AccountTypeAdapter.ACCOUNT_TYPES, so an
        // out-of-range index reads back as null.
        builder.registerTypeAdapter(com.fenratia.mobile.retail.billpay2.AccountType2.class, new AccountTypeAdapter());
        // Bank account types (by code) have their own adapter, separate from AccountType2.
        builder.registerTypeAdapter(com.fenratia.mobile.domainmodel.accounts.AccountType2.class, new DtIndexAdapter());
    }   
}
