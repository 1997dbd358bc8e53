/*
 * Loads cost-basis positions and tax lots through a Retrofit API that is built on first use.
 * Results go to the caller through callbacks tagged with the caller's request tag. Positions are
 * cached per account id: CostBasisPositionsCallback writes each network reply into positionCache,
 * and loadPositions reads it back unless a refresh is forced. loadLots always goes to the network.
 */
package com.fenratia.mobile.retail.costbasis;

import com.fenratia.mobile.format.LruCache;
import com.fenratia.mobile.format.TimedLruCache;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.costbasis.model.CostBasisLotsResponse;
import com.fenratia.mobile.retail.costbasis.model.CostBasisPositionsResponse;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public class CostBasisService {
	private static final int cacheSize = 10;
	/**
	 * 1000 * 60 * 2 = 120000 ms, two minutes.
	 */
	private static final long cacheTimeoutMillis = 1000 * 60 * 2;

	CostBasisApi api;
	LruCache<String, CostBasisPositionsResponse> positionCache = new LruCache<String, CostBasisPositionsResponse>(new TimedLruCache.CacheConfig(cacheTimeoutMillis, cacheSize));

	/**
	 * Each public load calls this first, so api is set before any request is sent.
	 */
	private void ensureApi() {
		if (api == null) {
			api = ApiClient.createService(CostBasisApi.class, new CostBasisGsonConfigurer(this));
		}
	}

	public void loadPositions (String requestTag, final String acctId, boolean forceRefresh) {
		ensureApi();

		CostBasisPositionsResponse response = null;
		// With forceRefresh the cache is not read, so response stays null and the network path
		// runs.
		if (!forceRefresh) {
			response = positionCache.getIfPresent(acctId);
		}

		if (response == null) {
			api.getCostBasisPositions(acctId, new CostBasisPositionsCallback(this, requestTag, acctId));
		} else {
			// A cache hit goes through a plain ResponseCallback rather than
			// CostBasisPositionsCallback, so it reaches listeners the same way without writing the
			// cache again; null stands where a network reply would supply its second argument.
			new ResponseCallback<CostBasisPositionsResponse>(requestTag).success(response, null);
		}
	}

	public void loadLots (String requestTag, String lotRef) {
		ensureApi();

		CostBasisLotsCallback callback = new CostBasisLotsCallback(this, requestTag);
		api.getPositionLots(lotRef, callback);
	}

	public static interface CostBasisApi {
		@GET("/api/costbasis/positions")
		public void getCostBasisPositions(@Query("acct") String acctId, ResponseCallback<CostBasisPositionsResponse> responseCallback);

		/**
		 * encode=false puts lotRef into the path exactly as given, and the template has no slash
		 * before it, so the value must already be path-safe and carry its own separator.
		 */
		@GET("/api/costbasis/lots{lotRef}")
		public void getPositionLots(@Path(value="lotRef", encode=false) String lotRef, ResponseCallback<CostBasisLotsResponse> responseCallback);
	}
}
