/*
 * Issues bill-pay lookups as GET requests. Each public method creates a fresh Retrofit client with
 * PaymentInfoGsonConfig and hands a ResponseCallback keyed by the caller's tag to one
 * PaymentInfoClient method, returning before the reply arrives. The two payment-list entry points
 * share sendPaymentsRequest, which builds a query map from whichever arguments are non-null. No
 * state is kept between calls.
 */
package com.fenratia.mobile.retail.billpay;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.billpay2.AccountsResponse;
import com.fenratia.mobile.retail.billpay2.AutoPayResponse;
import com.fenratia.mobile.retail.billpay2.BillerEligibility;
import com.fenratia.mobile.retail.billpay2.BillersResponse;
import com.fenratia.mobile.retail.billpay2.CategoriesResponse;
import com.fenratia.mobile.retail.billpay2.MerchantsResponse;
import com.fenratia.mobile.retail.billpay2.PaymentDetailResponse;
import com.fenratia.mobile.retail.billpay2.PaymentSummaryResponse;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.time.FastDateFormat;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public class PaymentInfoApi {

	private static final String PAYMENT_INFO_PATH = "/api/billpay/paymentinfo";

	/**
	 * Short query keys for the payment search. Each is added to the map only when its value is
	 * non-null.
	 */
	private static final String BID_KEY = "bid";

	private static final String START_DATE_KEY = "sd";

	private static final String END_DATE_KEY = "ed";

	private static final String PAGE_SIZE_KEY = "ps";

	private static final String PAGE_KEY = "pg";

	private static PaymentInfoClient createClient() {
		return ApiClient.createService(PaymentInfoClient.class, new PaymentInfoGsonConfig());
	}

	/**
	 * Full search: passes full as true, so the filter, dates and page size can be sent along with
	 * the page.
	 */
	public static void fetchPayments(String tag, boolean refresh,
	                               String account, String filter, String ps, Calendar sdate,
	                               Calendar edate, String page) {
		sendPaymentsRequest(tag, true, refresh, account, filter, ps, sdate, edate, page);
	}

	/**
	 * Paging variant: full is false and the other filters are null, so the request carries only
	 * the pg key, and only when page is non-null.
	 */
	public static void fetchPaymentsPage(String tag, boolean refresh,
	                                    String account, String page) {
		sendPaymentsRequest(tag, false, refresh, account, null, null,
				null, null, page);
	}

	/**
	 * FastDateFormat.getInstance caches formatters per pattern and they are thread safe, so asking
	 * for one on each call is cheap. The pattern gives a four-digit year with zero-padded month
	 * and day, joined by hyphens.
	 */
	private static FastDateFormat dateFormat() {
		return FastDateFormat.getInstance("yyyy-MM-dd");
	}

	private static void sendPaymentsRequest(String tag, boolean full, boolean refresh,
	                                       String account, String filter, String ps, Calendar sdate,
	                                       Calendar edate, String page) {
		Map<String, String> params = new HashMap<String, String>();
		FastDateFormat df = dateFormat();

		// The page is added whether or not full is set. A null page leaves the key out, so a
		// paging call with a null page sends an empty query map.
		if (page != null) {
			params.put(PAGE_KEY, page);
		}
		// When full is false, the filter, date and page-size keys are skipped even if values were
		// given.
		if (full) {
			if (filter != null) {
				// The filter string is sent under the bid key.
				params.put(BID_KEY, filter);
			}
			if (sdate != null) {
				params.put(START_DATE_KEY, df.format(sdate));
			}
			if (edate != null) {
				params.put(END_DATE_KEY, df.format(edate));
			}
			if (ps != null) {
				params.put(PAGE_SIZE_KEY, ps);
			}
		}
		// account fills the {sessionToken} path segment of the find endpoint, and Retrofit appends
		// each map entry as a query parameter.
		createClient().getPayments(account, params, new ResponseCallback<PaymentSummaryResponse>(tag));
	}

	public static void fetchPayeeDetail(String tag, String merchantId) {
		createClient().getPayeeDetail(merchantId, new ResponseCallback<BillerEligibility>(tag));
	}

	public static void fetchAccounts(String tag) {
		createClient().getAccounts(new ResponseCallback<AccountsResponse>(tag));
	}

	public static void fetchBillSummary(String tag, boolean refresh, String account, Integer nd, Calendar sd) {

		FastDateFormat df = dateFormat();
		// nd is sent as its decimal string, so 30 becomes "30", and sd as the yyyy-MM-dd text of
		// its Date. A null for either passes null to its @Query parameter.
		createClient()
				.getBillSummary(account, nd != null ? nd.toString() : null, sd != null ? df.format(sd.getTime()) : null,
						new ResponseCallback<BillersResponse>(tag));
	}

	/**
	 * account again fills the {sessionToken} segment, and payeeId goes in the pid query key.
	 */
	public static void fetchBillerSummary(String tag, boolean refresh, String account, String payeeId) {
		createClient().getBillerSummary(account, payeeId, new ResponseCallback<AutoPayResponse>(tag));
	}

	public static void fetchPaymentDetail( String tag, String id) {
		createClient().getPaymentDetail( id, new ResponseCallback<PaymentDetailResponse>(tag));
	}

	public static void findPayee2(String tag, String payeeName) {
		createClient().findPayee(payeeName, new ResponseCallback<MerchantsResponse>(tag));
	}

	public static void fetchCategories(String tag) {
		createClient().getCategories(new ResponseCallback<CategoriesResponse>(tag));
	}

	interface PaymentInfoClient {

		@GET("/api/billpay/paymentinfo/find/{sessionToken}")
		void getPayments(@Path("sessionToken") String account, @QueryMap Map<String, String> params,
		                 Callback<PaymentSummaryResponse> outcome);

		@GET("/api/billpay/paymentinfo/billerdetail/{payee}")
		void getPayeeDetail(@Path("payee") String pid, Callback<BillerEligibility> outcome);

		@GET("/api/billpay/paymentinfo/allaccounts")
		void getAccounts(Callback<AccountsResponse> outcome);

		@GET("/api/billpay/paymentinfo/billsummary/{sessionToken}")
		void getBillSummary(@Path("sessionToken") String account, @Query("nd") String nd, @Query("sd") String sd,
		                    Callback<BillersResponse> outcome);

		@GET("/api/billpay/paymentinfo/billersummary/{sessionToken}")
		void getBillerSummary(@Path("sessionToken") String account, @Query("pid") String payeeId,
		                      Callback<AutoPayResponse> outcome);

		@GET("/api/billpay/paymentinfo/paymentdetail/{id}")
		void getPaymentDetail(@Path("id") String id,
		                      Callback<PaymentDetailResponse> outcome);

		@GET("/api/billpay/paymentinfo/searchbiller")
		void findPayee(@Query("pn") String payeeName, Callback<MerchantsResponse> outcomee);

		@GET("/api/billpay/paymentinfo/categories")
		void getCategories(Callback<CategoriesResponse> outcome);
	}

}
