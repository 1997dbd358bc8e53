/*
 * Sends the two options requests through a Retrofit interface that ApiClient builds with the
 * options Gson settings. Fundamentals lookups go through OptionChainCallback, which groups
 * expirations under their roots before the tagged event is produced. Chain lookups use a plain
 * ResponseCallback. Both calls are asynchronous and return nothing to the caller.
 */
package com.fenratia.mobile.options;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.options.model.OptionChainsResponse;
import com.fenratia.mobile.options.model.OptionExpiration2;
import com.fenratia.mobile.options.model.OptionFundamentalsResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public class OptionsService {

    private OptionsApi api;

    public OptionsService(){
        api = ApiClient.createService(OptionsApi.class, new OptionsGsonConfigurator(this));
    }

    public void fetchOptionMatches(String requestTag, String symbol) {
        OptionChainCallback cb = new OptionChainCallback(this,requestTag);
        api.getOptionMatches(symbol, cb);
    }

    /**
     * Each expiration adds the note of its link as one repeated e query value, and every link must
     * be non-null. Null or empty expirations leave an empty array.
     */
    public void fetchOptionChains(String requestTag, String rootSymbol, OptionExpiration2[] expirations){
        String[] expNotes = {};
        if (expirations != null && expirations.length > 0) {
            expNotes = new String[expirations.length];
            for (int i = 0; i < expirations.length; i++) {
                expNotes[i] = expirations[i].getLink().getNote();
            }
        }
        // The diamond takes its type argument from getOptionChains' callback parameter.
        api.getOptionChains(rootSymbol, expNotes, new ResponseCallback<>(requestTag));
    }

    interface OptionsApi {
        @GET("/api/marketdata/option/fundamentals/{symbol}")
        void getOptionMatches(@Path("symbol") String symbol, Callback<OptionFundamentalsResponse> callback);

        @GET("/api/MarketData/Option/Chains/{symbol}")
        void getOptionChains(@Path("symbol") String symbol, @Query("e") String[] expirations,
                             Callback<OptionChainsResponse> callback);
    }

}
