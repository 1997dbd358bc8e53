/*
 * Requests chart data from three REST endpoints through a Retrofit interface built once in the
 * constructor. Each public show method turns its model object into a query map and passes it, with
 * a mode constant, to loadChart, which picks the endpoint. Replies are parsed into ChartResponse
 * and delivered asynchronously through a ResponseCallback created from the caller's tag.
 */
package com.fenratia.mobile.chart5;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.chart.model.ChartResponse;
import com.fenratia.mobile.chart.model.GrowthOf10KRequest;
import com.fenratia.mobile.chart.model.MarketOverviewOptions;
import com.fenratia.mobile.chart.model.QuoteChartRequest;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.QueryMap;

public class ChartService {
    /**
     * Internal selectors that tie each public show method to exactly one ChartApi call in
     * loadChart.
     */
    private static final int MODE_MARKET_OVERVIEW = 0;
    private static final int MODE_QUOTE = 1;
    private static final int MODE_GROWTH_OF_10K = 2;

    interface ChartApi {
        /**
         * Market overview parameters go into the URL without percent-encoding, so label and
         * duration values must already be URL-safe; the other two endpoints let Retrofit encode
         * their values.
         */
        @GET("/api/nortazo/Charts/MarketsOverview/")
        void getMarketOverviewChart(
                @QueryMap(encodeValues = false) Map<String, String> options,
                Callback<ChartResponse> cb
        );

        @GET("/api/wallst/Charts/GrowthOf10K/")
        void getGrowthOf10KChart(
                @QueryMap Map<String, String> options,
                Callback<ChartResponse> cb
        );

        @GET("/api/nortazo/Charts/QuoteDetails/")
        void getQuoteChart(@QueryMap Map<String,String> options, Callback<ChartResponse> cb);
    }

    private ChartApi api;

    /**
     * createService applies ChartGsonConfig so Date fields parse with the timestamp adapter; api
     * is set here, before any show method can use it.
     */
    public ChartService() {
        api = ApiClient.createService(
                ChartApi.class,
                new ChartGsonConfig(this)
        );
    }

    /**
     * A mode other than the three constants falls to the default branch and sends no request,
     * although the callback object has already been built.
     */
    private void loadChart(String responseTag, int mode, Map<String, String> options) {
        final ResponseCallback<ChartResponse> callback =
                new ResponseCallback<ChartResponse>(responseTag);

        switch (mode)  {
            case MODE_MARKET_OVERVIEW:
                api.getMarketOverviewChart(options, callback);
                break;
            case MODE_GROWTH_OF_10K:
                api.getGrowthOf10KChart(options, callback);
                break;
            case MODE_QUOTE:
                api.getQuoteChart(options, callback);
                break;
            default:
                break;
        }
    }

    public void showMarketOverview(String responseTag, MarketOverviewOptions options) {
        loadChart(responseTag, MODE_MARKET_OVERVIEW, options.toQueryMap());
    }

    public void showQuote(String responseTag, QuoteChartRequest request) {
        loadChart(responseTag, MODE_QUOTE, request.toQueryMap());
    }

    public void showGrowthOf10K(String responseTag, GrowthOf10KRequest request) {
        loadChart(responseTag, MODE_GROWTH_OF_10K, request.toQueryMap());
    }

}
