/*
 * Issues four market-data requests through a Retrofit interface created once in the constructor
 * with MarketGsonConfig. Each request method wraps the caller's tag in a new ResponseCallback
 * typed to its reply class, so the asynchronous result is delivered through a callback that
 * carries that tag. Only the market-movers request takes a parameter.
 */
package com.fenratia.mobile.market;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.market.model.MajorIndicesResponse;
import com.fenratia.mobile.market.model.MajorSectorsResponse;
import com.fenratia.mobile.market.model.MarketMoversResponse;
import com.fenratia.mobile.market.model.MarketOverviewResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public class MarketService {
    interface MarketApi {
	    @GET("/api/nortazo/Markets/Overview/")
	    void getMarketOverview(Callback<MarketOverviewResponse> callback);
	    
	    @GET("/api/nortazo/Markets/Sectors/")
	    void getMajorSectors(Callback<MajorSectorsResponse> callback);

	    @GET("/api/nortazo/Markets/Indices/")
	    void getMajorIndices(Callback<MajorIndicesResponse> callback);

	    /**
	     * marketType is sent as the "type" query value and encoded by Retrofit; it is the only
	     * input besides the tag that any market request takes.
	     */
	    @GET("/api/nortazo/Markets/MarketMovers/")
	    void getMarketMovers(
                @Query("type") String marketType,
                Callback<MarketMoversResponse> callback
        );
    }
    
    private MarketApi api;

    /**
     * Replies are parsed by the Gson built with MarketGsonConfig, which is how their Date fields,
     * such as RequestTimestamp and AsOfDateRaw, get filled.
     */
    public MarketService() {
        api = ApiClient.createService(
                MarketApi.class,
                new MarketGsonConfig(this)
        );
    }

    public void requestMarketOverview(String responseTag) {
        api.getMarketOverview(new ResponseCallback<MarketOverviewResponse>(responseTag));
    }

    public void requestMajorIndices(String responseTag) {
        api.getMajorIndices(new ResponseCallback<MajorIndicesResponse>(responseTag));
    }

    public void requestMajorSectors(String responseTag) {
        api.getMajorSectors(new ResponseCallback<MajorSectorsResponse>(responseTag));
    }

    /**
     * Every call builds a fresh callback, so repeated requests with the same tag each get their
     * own.
     */
    public void requestMarketMovers(String responseTag, String marketType) {
        api.getMarketMovers(
                marketType,
                new ResponseCallback<MarketMoversResponse>(responseTag)
        );
    }
}
