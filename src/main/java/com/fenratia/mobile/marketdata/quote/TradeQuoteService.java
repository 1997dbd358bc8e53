/*
 * Sends a trade-quote request to the market-data endpoint and passes the reply to a
 * ResponseCallback built from the caller's tag. The Retrofit API is created once per service
 * instance, with TradeQuoteGsonConfig supplying the JSON adapters.
 */
package com.fenratia.mobile.marketdata.quote;

import com.fenratia.mobile.marketdata.quote.model.TradeQuoteRequest;
import com.fenratia.mobile.marketdata.quote.model.TradeQuoteResponse;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;

import retrofit.http.Body;
import retrofit.http.POST;

public class TradeQuoteService {

    TradeQuoteApi api = ApiClient.createService(TradeQuoteApi.class, new TradeQuoteGsonConfig(this));

    public TradeQuoteService() {

    }



    public interface TradeQuoteApi {

        @POST("/api/marketdata/tradequote")
        public void getTradeQuote(@Body TradeQuoteRequest request,
                ResponseCallback<TradeQuoteResponse> cb);

    }

    public void fetchTradeQuote(TradeQuoteRequest request, String requestTag) {
        ResponseCallback<TradeQuoteResponse> cb = new ResponseCallback<TradeQuoteResponse>(requestTag);
        // A void method with a callback argument is Retrofit's asynchronous form, so this returns
        // before the response arrives.
        api.getTradeQuote(request, cb);
    }

}
