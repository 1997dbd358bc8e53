/*
 * Puts the quote and fund-research endpoints behind one Retrofit service that the constructor
 * creates once. Each public request method forwards a symbol, or an options-chain parameter map,
 * to the matching interface call. It wraps the caller's request id in a ResponseCallback typed for
 * that endpoint's response, so results arrive asynchronously through the callback rather than as
 * return values. The Gson hook in QuoteClientConfig decides how Date fields in these responses are
 * parsed.
 */
package com.fenratia.mobile.marketdata.service;

import com.fenratia.mobile.fund.response.EquityDetails;
import com.fenratia.mobile.fund.response.EtfResponse;
import com.fenratia.mobile.fund.response.FundDetailsResponse;
import com.fenratia.mobile.fund.response.FundDetailsResponse2;
import com.fenratia.mobile.fund.response.FundPerformanceResponse;
import com.fenratia.mobile.fund.response.FundQuoteResponse;
import com.fenratia.mobile.fund.response.InstrumentResponse;
import com.fenratia.mobile.fund.response.OptionsChainResponse;
import com.fenratia.mobile.fund.response.QueryParams;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.event.bus.ResponseCallback;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public class QuoteClient {
    private QuoteApi api;

    public QuoteClient() {
        super();
        // The service is created with QuoteClientConfig, so every response type here is parsed
        // with its Date adapter. The api field is assigned only here, and every request method
        // relies on it.
        api = ApiClient.createService(QuoteApi.class, new QuoteClientConfig(this));
    }

    /**
     * Across this class the request id comes first and the symbol second; the symbol is sent as
     * the symbol query parameter.
     */
    public void requestQuote(String requestId, String symbol) {
        api.getQuote(symbol, new ResponseCallback<InstrumentResponse>(requestId));
    }
    
    public void requestEtfSummary(String requestId, String symbol) {
        api.getETFSummary(symbol, new ResponseCallback<EtfResponse>(requestId));
    }
    
    public void requestStockSummary(String requestId, String symbol) {
        api.getStockSummary(symbol, new ResponseCallback<EquityDetails>(requestId));
    }
    
    public void requestOptionsChain(String requestId, QueryParams params) {
    	// buildParams turns the query object into name/value pairs that Retrofit's QueryMap
    	// appends as query parameters, so the options-chain call carries whatever keys params
    	// supplies instead of a single symbol.
    	Map<String, String> map = params.buildParams();
        api.getOptionsChain(map, new ResponseCallback<OptionsChainResponse>(requestId));
    }
    
    public void requestEtfPerformance(String requestId, String symbol) {
        // ETF performance is deserialized into FundDetailsResponse, while mutual fund facts below
        // use FundDetailsResponse2; each endpoint in QuoteApi has its own response type.
        api.getETFPerformance(symbol, new ResponseCallback<FundDetailsResponse>(requestId));
    }
    
    public void requestMutualFundSummary(String requestId, String symbol) {
        api.getMutualFundSummary(symbol, new ResponseCallback<FundQuoteResponse>(requestId));
    }
    
    public void requestMutualFundPerformance(String requestId, String symbol) {
        api.getMutualFundPerformance(symbol, new ResponseCallback<FundPerformanceResponse>(requestId));
    }
    
    public void requestMutualFundFacts(String requestId, String symbol) {
        api.getMutualFundFacts(symbol, new ResponseCallback<FundDetailsResponse2>(requestId));
    }

    /*package*/ interface QuoteApi {
        /**
         * Quotes live under marketdata/wallstreet, while every other path here is under nortazo.
         */
        @GET("/api/marketdata/wallstreet/quotes/")
        void getQuote(@Query("symbol") String symbol, Callback<InstrumentResponse> callback);
        
        @GET("/api/nortazo/Stocks/Summary/")
        void getStockSummary(@Query("symbol") String symbol, Callback<EquityDetails> callback);
        
        @GET("/api/nortazo/ETFs/Summary/")
        void getETFSummary(@Query("symbol") String symbol, Callback<EtfResponse> callback);
        
        /**
         * This is the only endpoint here that takes a QueryMap, so its query string comes entirely
         * from QueryParams.buildParams.
         */
        @GET("/api/nortazo/Stocks/OptionsChain/")
        void getOptionsChain(@QueryMap Map<String, String> options, Callback<OptionsChainResponse> callback);

        @GET("/api/nortazo/ETFs/Performance/")
        void getETFPerformance(@Query("symbol") String symbol, Callback<FundDetailsResponse> callback);
        
        @GET("/api/nortazo/MutualFunds/Summary/")
        void getMutualFundSummary(@Query("symbol") String symbol, Callback<FundQuoteResponse> callback);
        
        @GET("/api/nortazo/MutualFunds/Performance/")
        void getMutualFundPerformance(@Query("symbol") String symbol, Callback<FundPerformanceResponse> callback);
        
        @GET("/api/nortazo/MutualFunds/Facts/")
        void getMutualFundFacts(@Query("symbol") String symbol, Callback<FundDetailsResponse2> callback);
    }
}
