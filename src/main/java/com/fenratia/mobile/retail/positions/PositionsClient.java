/*
 * Fetches account positions over a lazily created REST service and keeps recent per-account
 * replies in a timed LRU cache. fetchPositions sends one id to the single-account endpoint and
 * several to the multi-account endpoint. Unless bypassCache is set, each path looks in the cache
 * first and, on a hit, hands the cached data to a fresh ResponseCallback with the request tag. On
 * a miss the asynchronous call gets AccountPositionsCallback or PositionsCallback, which write the
 * reply back into this client's cache. getAcctPositions instead blocks for one account and neither
 * reads nor writes the cache.
 */
package com.fenratia.mobile.retail.positions;

import com.fenratia.mobile.format.LruCache;
import com.fenratia.mobile.format.TimedLruCache.CacheConfig;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.retail.positions.model.AccountPositionEntry;
import com.fenratia.mobile.retail.positions.model.AccountPositions;
import com.fenratia.mobile.retail.positions.model.MultiAcctPositionsReply;
import com.fenratia.mobile.retail.positions.model.MultiAcctPositionsRequest;

import java.util.List;
import java.util.Map;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public class PositionsClient {
    /**
     * The TTL and size go to CacheConfig as given. The cache is created per client instance, so
     * separate PositionsClient objects do not share cached replies.
     */
    private static final long CACHE_TTL = 120000;
    private static final int CACHE_SIZE = 10;

    private Endpoints service;

    /**
     * Package-private so the callbacks in this package can fill it after a network reply.
     */
    LruCache<String, AccountPositions> cache = new LruCache<String, AccountPositions>(new CacheConfig(CACHE_TTL, CACHE_SIZE));

    /**
     * In Retrofit's interface style, methods that take a callback run asynchronously and return
     * void, while methods that return a value block the calling thread. Each sync/async pair
     * shares one path.
     */
    public interface Endpoints {
        @GET("/api/account/positions/{acctId}")
        void GetAcctPositionsAsync(@Path("acctId") String acctId, ResponseCallback<AccountPositions> callback);

        @GET("/api/account/positions/{acctId}")
        AccountPositions GetAcctPositionsSync(@Path("acctId") String acctId);

        @POST("/api/account/positions")
        void GetMultiAcctPositionsAsync(@Body MultiAcctPositionsRequest request, ResponseCallback<MultiAcctPositionsReply> callback);

        @POST("/api/account/positions")
        MultiAcctPositionsReply GetMultiAcctPositionsSync(@Body MultiAcctPositionsRequest request);
    }

    /**
     * Builds the service on first use and reuses it afterwards. Both public methods call this
     * before they touch service.
     */
    private void ensureService() {
        if (service == null) {
            service = ApiClient.createService(Endpoints.class, new GsonConfigurer(this));
        }
    }

    public void fetchPositions(String requestTag, String[] acctIds, boolean bypassCache) {
        ensureService();
        // acctIds must be non-empty. Exactly one id goes to the single-account endpoint, and two
        // or more go to the multi-account one.
        if (acctIds.length > 1) {
            fetchMultiPositions(requestTag, acctIds, bypassCache);
        } else {
            fetchAcctPositions(requestTag, acctIds[0], bypassCache);
        }
    }

    private void fetchMultiPositions(String requestTag, String[] acctIds, boolean bypassCache) {
        // Use the cached replies unless the cache is bypassed
        List<Map.Entry<String, AccountPositions>> cached = !bypassCache ? cache.getAllIfPresent(acctIds) : null;
        // cached is also null when bypassCache is true, so a bypass always goes to the network.
        if (cached == null) {
            // Not found in cache, pull fresh copy
            MultiAcctPositionsRequest request = new MultiAcctPositionsRequest(acctIds);
            service.GetMultiAcctPositionsAsync(request, new PositionsCallback(this, requestTag));
        } else {
            // Found all in cache, send that on
            AccountPositionEntry[] positions = new AccountPositionEntry[cached.size()];
            int i = 0;
            for (Map.Entry<String, AccountPositions> each: cached) {
                // Builds the reply from the cached entries in the order the cache returns them,
                // with a null error.
                positions[i] = new AccountPositionEntry(each.getKey(), each.getValue());
                i++;
            }
            MultiAcctPositionsReply reply = new MultiAcctPositionsReply(null, positions);
            // A plain ResponseCallback is used rather than PositionsCallback, so data taken from
            // the cache is not written back into it.
            new ResponseCallback<MultiAcctPositionsReply>(requestTag).success(reply, null);
        }
    }

    private void fetchAcctPositions(String requestTag, String acctId, boolean bypassCache) {
        AccountPositions reply = !bypassCache ? cache.getIfPresent(acctId) : null;
        if (reply == null) {
            // Not found in cache, pull fresh copy
            service.GetAcctPositionsAsync(acctId, new AccountPositionsCallback(this, requestTag, acctId));
        } else {
            // Found in cache, send that on
            new ResponseCallback<AccountPositions>(requestTag).success(reply, null);
        }
    }

    /**
     * Blocking call for one account. The result is returned directly and is not placed in the
     * cache.
     */
    public AccountPositions getAcctPositions(String acctId) {
        ensureService();
        return service.GetAcctPositionsSync(acctId);
    }

    @SuppressWarnings("unused")
    private MultiAcctPositionsReply getMultiAcctPositions(String[] acctIds) {
        final MultiAcctPositionsRequest request = new MultiAcctPositionsRequest(acctIds);
        return service.GetMultiAcctPositionsSync(request);
    }
}
