/*
 * Fetches margin requirements for one symbol over HTTP. The constructor builds a Retrofit service
 * from the nested interface through ApiClient, and each request passes its result to a
 * ResponseCallback tagged with the caller's request id.
 */
package com.fenratia.mobile.marketdata.service;

import com.fenratia.mobile.domainmodel.margin.MarginRequirement;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.event.bus.ResponseCallback;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public class MarginRequirementsClient {
    private MarginRequirementsApi api = null;

    public MarginRequirementsClient() {
        super();

        api = ApiClient.createService(MarginRequirementsApi.class, new MarginClientConfig(this));
    }

    /**
     * Unlike QuoteClient, the symbol comes before the request id here; the symbol is sent as the
     * sym query parameter.
     */
    public void requestMarginRequirements(String symbol, String requestId) {
        api.getRequirements(symbol, new ResponseCallback<MarginRequirement>(requestId));
    }

    /*package*/ interface MarginRequirementsApi {
        @GET("/api/marketdata/marginrequirements/")
        void getRequirements(@Query("sym") String symbol, Callback<MarginRequirement> callback);

    }
}
