/*
 * Fetches an AccountsSummary of card balances from one GET endpoint. loadBalances hands Retrofit a
 * ResponseCallback tagged with the caller's requestTag, so the result arrives through that
 * callback rather than as a return value.
 */
package com.fenratia.mobile.retail.creditcard;

import com.fenratia.mobile.f.accounts.AccountsSummary;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.event.bus.ResponseCallback;

import retrofit.http.GET;

public class CreditCardBalanceService {

	public static interface CreditCardApi {

    	@GET("/api/CreditCard/Amex/Balances/AllAccounts")
    	void getCreditCardBalances(final ResponseCallback<AccountsSummary> callback);
    }

	private CreditCardApi api;

	public CreditCardBalanceService() {
		api = ApiClient.createService(CreditCardApi.class, new GsonConfigurator(this));
	}

	public void loadBalances(final String requestTag) {
		api.getCreditCardBalances(new ResponseCallback<AccountsSummary>(requestTag));
	}
}
