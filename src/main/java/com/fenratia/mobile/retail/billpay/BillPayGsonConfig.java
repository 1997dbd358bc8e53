/*
 * Registers the Gson type adapters for the bill-pay client: two java.util date types plus six
 * billpay types, each paired with an adapter from the shared json packages.
 * BillPayApi.createClient passes a new instance to ApiClient.createService on every call. The
 * registrations match PaymentInfoGsonConfig line for line, but the two lists are separate, so
 * editing one leaves the other unchanged.
 */
package com.fenratia.mobile.retail.billpay;

import com.google.gson.GsonBuilder;
import com.fenratia.mobile.f.adapters.CalendarAdapter;
import com.fenratia.mobile.f.adapters.DateAdapter;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.retail.json.AccountStatusAdapter;
import com.fenratia.mobile.retail.json.PaymentMethodAdapter;
import com.fenratia.mobile.retail.json.PaymentTypeAdapter;
import com.fenratia.mobile.retail.json.TransactionFilterAdapter;
import com.fenratia.mobile.retail.billpay2.AccountType2;
import com.fenratia.mobile.retail.billpay2.MessageSeverity;
import com.fenratia.mobile.retail.billpay2.PaymentDeliveryMethod;
import com.fenratia.mobile.retail.billpay2.PaymentMethod;
import com.fenratia.mobile.retail.billpay2.PaymentStatusFilter;
import com.fenratia.mobile.retail.billpay2.SubscriberStatus;
import com.fenratia.mobile.retail.json2.AccountTypeAdapter;
import com.fenratia.mobile.retail.json2.AlertSeverityAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

final class BillPayGsonConfig implements GsonConfigurer {

	@Override
	public void configure(GsonBuilder gson) {
		gson.registerTypeAdapter(Date.class, new DateAdapter());
		gson.registerTypeAdapter(Calendar.class, new CalendarAdapter());
		// Gson's registerTypeAdapter matches only the exact type, not subclasses, so
		// GregorianCalendar needs its own entry for values whose type is the subclass rather than
		// Calendar.
		gson.registerTypeAdapter(GregorianCalendar.class, new CalendarAdapter());
		// Adapter names do not mirror the types they serve; for example, SubscriberStatus is read
		// with AccountStatusAdapter. The pairing written here is the one Gson uses.
		gson.registerTypeAdapter(SubscriberStatus.class, new AccountStatusAdapter());
		gson.registerTypeAdapter(AccountType2.class, new AccountTypeAdapter());
		gson.registerTypeAdapter(PaymentDeliveryMethod.class, new PaymentTypeAdapter());
		gson.registerTypeAdapter(PaymentMethod.class, new PaymentMethodAdapter());
		gson.registerTypeAdapter(MessageSeverity.class, new AlertSeverityAdapter());
		gson.registerTypeAdapter(PaymentStatusFilter.class, new TransactionFilterAdapter());
	}

}
