/*
 * Sends the two account summary POSTs through one Retrofit service, built in the constructor with
 * the JSON adapters from SummaryGsonConfigurer. Each load method wraps its arguments in a request
 * body and returns at once. The parsed response goes to a ResponseCallback created with the
 * caller's eventTag.
 */
package com.fenratia.mobile.ad.summary;

import com.fenratia.mobile.ad.summary.model.AccountHeaderRequest;
import com.fenratia.mobile.ad.summary.model.AccountValue;
import com.fenratia.mobile.ad.summary.model.BalancesRequest;
import com.fenratia.mobile.ad.summary.model.BalancesSummary;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Client that manages requests to the account summary service.
 */
public class SummaryClient {
    private SummaryApi api;

    public SummaryClient() {
        api = ApiClient.createService(SummaryApi.class, new SummaryGsonConfigurer(this));
    }

    public void loadBalances(String eventTag, boolean demoMode) {
        api.getBalances(new BalancesRequest(), new ResponseCallback<BalancesSummary>(eventTag));
    }

    public void loadAccountHeader(String eventTag, String acctCode) {
        api.getAccountHeader(new AccountHeaderRequest(acctCode), new ResponseCallback<AccountValue>(eventTag));
    }

    interface SummaryApi {

        /**
         * A void return with a callback as the last parameter makes Retrofit run these calls
         * asynchronously, so the caller is not blocked.
         */
        @POST("/Account/Summary/Service.svc/GetSummary")
        void getBalances(@Body BalancesRequest request, ResponseCallback<BalancesSummary> callback);

        @POST("/Account/Summary/Service.svc/GetAcctHeader")
        void getAccountHeader(@Body AccountHeaderRequest request, ResponseCallback<AccountValue> callback);

    }
}
