/*
 * Sends a ChartParameters object to the interactive chart endpoint as a JSON query parameter and
 * delivers the ChartData reply to a ResponseCallback built with the caller's tag. The intraday
 * field is shared state. fetchChart sets it from the parameters before the service is created, and
 * DateAdapterConfig reads it to choose how response dates are parsed.
 */
package com.fenratia.mobile.chart6;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenratia.mobile.chart.model.request.ChartParameters;
import com.fenratia.mobile.marketdata.chart.ChartData;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;

import java.util.Date;

import retrofit.http.GET;
import retrofit.http.Query;

public class ChartFetcher {

    interface ChartApi {
        @GET("/api/nortazo/Charts/Interactive/")
        void getChart(@Query("parameters") String parameters, ResponseCallback<ChartData> callback);
    }

    private ChartApi createApi() {
        return ApiClient.createService(ChartApi.class, new DateAdapterConfig(this));
    }

    boolean intraday;

    public final void fetchChart(final String tag,  final ChartParameters params) {
        // Both the request serializer below and the response adapter in DateAdapterConfig take
        // their date mode from this value.
        intraday = params.getNumberOfDays() == 1 || params.getNumberOfDays() == 5;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateTypeAdapter(intraday));
        Gson gson = gsonBuilder.create();
        String s =  gson.toJson(params);

        createApi().getChart(s, new ResponseCallback<ChartData>(tag));
    }
}
