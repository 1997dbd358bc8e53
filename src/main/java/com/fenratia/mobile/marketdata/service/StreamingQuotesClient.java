/*
 * Posts a SymbolList as the JSON request body to one of two streaming quote endpoints and delivers
 * the QuoteStreamResponse to a ResponseCallback keyed by the request id. Date and calendar fields
 * are handled by the Gson hook from StreamingQuotesClientConfig.
 */
package com.fenratia.mobile.marketdata.service;

import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.QuoteStreamResponse;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.SymbolList;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.event.bus.ResponseCallback;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public class StreamingQuotesClient {
	private StreamingQuotesApi api = null;

	/**
	 * These are the selector values for requestQuotesOfType, and only VANITY_TYPE changes the
	 * endpoint.
	 */
	public final static int STANDARD_TYPE = 0;
	public final static int VANITY_TYPE = 1;

	public StreamingQuotesClient() {
		super();
        api = ApiClient.createService(StreamingQuotesApi.class, new StreamingQuotesClientConfig(this));
	}

	public void requestQuotesOfType(String requestId, int type, SymbolList symbols) {

		// Any type other than VANITY_TYPE, whether STANDARD_TYPE or an unknown value, goes to the
		// widget endpoint, the same call that requestStreamingQuotes makes.
		if(type == VANITY_TYPE) {
			api.getStreamingQuotesVanity(symbols, new ResponseCallback<QuoteStreamResponse>(requestId));
        } else {
			api.getStreamingQuotes(symbols, new ResponseCallback<QuoteStreamResponse>(requestId));
        }
    }

    public void requestStreamingQuotes(String requestId, SymbolList symbols) {
        api.getStreamingQuotes(symbols, new ResponseCallback<QuoteStreamResponse>(requestId));
    }

    /*package*/ interface StreamingQuotesApi {

    	@POST("/api/marketdata/streamingwidgetquotes/getquotes")
        void getStreamingQuotes(@Body SymbolList symbols, Callback<QuoteStreamResponse> callback);

    	@POST("/api/marketdata/streamingheatmapquotes/getquotes")
        void getStreamingQuotesVanity(@Body SymbolList symbols, Callback<QuoteStreamResponse> callback);
    }
}
