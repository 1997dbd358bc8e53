/*
 * Wraps the customer watchlist endpoints: listing names, fetching details for a list of names,
 * updating, deleting by id and creating. Each public method forwards its arguments to the matching
 * Retrofit call on a proxy built once in the constructor with WatchlistGsonConfigurer. It also
 * passes a ResponseCallback tagged with the caller's tag. The calls return at once, and replies
 * arrive later through that callback.
 */
package com.fenratia.mobile.retail.watchlist;

import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.watchlist2.ErrorOnlyResponse;
import com.fenratia.mobile.retail.watchlist2.Watchlist;
import com.fenratia.mobile.retail.watchlist2.WatchlistDetailsResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistErrorResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistNameList;
import com.fenratia.mobile.retail.watchlist2.WatchlistNameResponse;
import com.fenratia.mobile.retail.watchlist2.WatchlistPlaceholder;
import com.fenratia.mobile.retail.watchlist2.WatchlistSettings;
import com.fenratia.mobile.retail.watchlist2.WatchlistSummaryResponse;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

public class WatchlistService {
    public  interface WatchlistApi {
        @GET("/api/customer/watchlist/names")
        public void getWatchlistNames(ResponseCallback<WatchlistSummaryResponse> brc);

        /**
         * POST is used so the list of names can travel as the request body.
         */
        @POST("/api/customer/watchlist/all")
        public void getWatchlistData(@Body WatchlistNameList watchList, ResponseCallback<WatchlistDetailsResponse> brc);

        @PUT("/api/customer/watchlist/update")
        public void updateWatchlist(@Body Watchlist request, ResponseCallback<WatchlistErrorResponse> brc);

        /**
         * The id replaces {watchListId} in the path; for example, id 12 sends DELETE
         * /api/customer/watchlist/12.
         */
        @DELETE("/api/customer/watchlist/{watchListId}")
        public void deleteWatchlist(@Path("watchListId") int watchListId, ResponseCallback<ErrorOnlyResponse> brc);

        @POST("/api/customer/watchlist/create")
        public void createWatchlist(@Body WatchlistSettings request, final ResponseCallback<WatchlistNameResponse> brc);
    }
    
    private WatchlistApi api;

    public WatchlistService() {
        api = ApiClient.createService(WatchlistApi.class, new WatchlistGsonConfigurer(this));
    }
    
    /**
     * This sends a GET with no body, so only the tag reaches the request.
     */
    public void getWatchlistNames2(WatchlistPlaceholder rq, String tag) {
        api.getWatchlistNames(new ResponseCallback<WatchlistSummaryResponse>(tag));
    }
    
    public void getWatchlistData2(WatchlistNameList watchList, String tag) {
        api.getWatchlistData(watchList, new ResponseCallback<WatchlistDetailsResponse>(tag));
    }
    
    public void updateWatchlist2(Watchlist request, String tag) {
        api.updateWatchlist(request, new ResponseCallback<WatchlistErrorResponse>(tag));
    }
    
    public void deleteWatchlist2(int watchListId, String tag) {
        // The int id goes straight into the path, with no body sent.
        api.deleteWatchlist(watchListId, new ResponseCallback<ErrorOnlyResponse>(tag));
    }
    
    public void createWatchlist2(WatchlistSettings request, String tag) {
        api.createWatchlist(request, new ResponseCallback<WatchlistNameResponse>(tag));
    }
    
}
