/*
 * Fetches bank and brokerage balances through an asynchronous Retrofit interface and keeps
 * brokerage balances in a small time-limited LRU cache keyed by account id. Each public call first
 * builds the API client lazily, then either sends a request whose reply goes to a ResponseCallback
 * created with the caller's dConfId, or on a cache hit hands the cached data straight to a new
 * callback's success method. The brokerage callbacks write each fresh reply back into the shared
 * cache, so later calls with the same ids can be answered without a request.
 */
package com.fenratia.mobile.retail.balance;

import com.fenratia.mobile.format.LruCache;
import com.fenratia.mobile.format.TimedLruCache.CacheConfig;
import com.fenratia.mobile.event.bus.ResponseCallback;
import com.fenratia.mobile.network.ApiClient;
import com.fenratia.mobile.retail.balance.model.BankAccountBalance;
import com.fenratia.mobile.retail.balance.model.BankAccountRequest;
import com.fenratia.mobile.retail.balance.model.BrokerageAccountBalance;
import com.fenratia.mobile.retail.balance.model.BrokerageAccountReply;
import com.fenratia.mobile.retail.balance.model.MultiBrokerageBalance;
import com.fenratia.mobile.retail.balance.model.MultiBrokerageRequest;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public class BalanceService {
	
	/**
	 * Package-visible so BrokerageBalanceCallback and MultiBrokerageBalanceCallback can store
	 * replies in it.
	 */
	LruCache<String, BrokerageAccountBalance> balanceCache;

	private static final int maxCacheSize = 10;
	private static final long cacheTtlMillis = TimeUnit.MINUTES.toMillis(2);
	
	public BalanceService() {
		int maxCacheSize = BalanceService.maxCacheSize;
		long cacheEntryTtlMillis = BalanceService.cacheTtlMillis;
		
		// The config carries a 120000 ms entry lifetime (two minutes) and a limit of 10 entries.
		CacheConfig cacheConfig = new CacheConfig(cacheEntryTtlMillis, maxCacheSize);
		balanceCache = new LruCache<String, BrokerageAccountBalance>(cacheConfig);
	}
	
	/**
	 * Every method returns void and hands the parsed reply to the given callback instead of
	 * returning it.
	 */
	interface BalanceApi {
		
		@POST("/api/account/balances/bank")
		void getBankBalances(@Body BankAccountRequest accountRequestAcctId, ResponseCallback<BankAccountBalance> responseCallback);
		
		@GET("/api/account/balances/brokerage/{acctId}")
		void getBrkrBalances(@Path("acctId") String acctId, ResponseCallback<BrokerageAccountBalance> responseCallback);
		
		@POST("/api/account/balances/brokerage")
		void getMultiBrkrBalances(@Body MultiBrokerageRequest accountRequest, ResponseCallback<MultiBrokerageBalance> responseCallback);
	}

	private BalanceApi api;

	/**
	 * Builds the client on first use with the date and calendar adapters; each request method
	 * calls this before it touches api.
	 */
	private void ensureApi() {
		if (api == null) {
			api = ApiClient.createService(BalanceApi.class, new BalanceGsonConfig(this));
		}
	}

	/**
	 * Bank balances are never cached, so every call posts a request whatever forceRefresh holds.
	 */
	public void getBankBalance(String dConfId, String acctId, boolean forceRefresh) {
		ensureApi();
		
		BankAccountRequest request = new BankAccountRequest(acctId);
		api.getBankBalances(request, new ResponseCallback<BankAccountBalance>(dConfId));
	}
	
	public void getBrokerageBalances(String dConfId, String[] acctIdS, boolean forceRefresh) {
		ensureApi();
		
		String acctId = null;
		
		// Two or more ids go to the batch endpoint and exactly one to the single-account path; an
		// empty array reaches acctIdS[0] and throws ArrayIndexOutOfBoundsException.
		if (acctIdS.length > 1) {
			fetchMultiBrokerageBalances(dConfId, acctIdS, forceRefresh);
		} else {
			acctId = acctIdS[0];
			
			fetchBrokerageBalance(dConfId, forceRefresh, acctId);
		}
	}

	private void fetchBrokerageBalance(String dConfId, boolean forceRefresh, String acctId) {
		BrokerageAccountBalance balance = null;
		
		// With forceRefresh the lookup is skipped, balance stays null and a request is always
		// sent.
		if (!forceRefresh) {
			balance = balanceCache.getIfPresent(acctId);
		} 
		
		if (balance == null) {
			// The callback keeps acctId so the reply can be cached under the id that was asked
			// for.
			api.getBrkrBalances(acctId, new BrokerageBalanceCallback(this, dConfId, acctId));
		} else {
			// A cache hit is delivered at once through the same callback type a network reply
			// uses, with null as the second argument to success.
			new ResponseCallback<BrokerageAccountBalance>(dConfId).success(balance, null);
		}
	}
	
	private void fetchMultiBrokerageBalances(String dConfId,
			String[] acctIdS, boolean forceRefresh) {
		List<Map.Entry<String, BrokerageAccountBalance>> presentEntries = null;
		
		if (!forceRefresh) {
			// A null result sends the whole batch to the server; any non-null list is served
			// exactly as returned.
			presentEntries = balanceCache.getAllIfPresent(acctIdS);
		} 
		
		if (presentEntries == null) {
			MultiBrokerageRequest request = new MultiBrokerageRequest(acctIdS);
			api.getMultiBrkrBalances(request, new MultiBrokerageBalanceCallback(this, dConfId));
		} else {
			// Rebuilds a server-shaped batch reply from cached entries, one BrokerageAccountReply
			// per entry in list order, so listeners get a MultiBrokerageBalance either way.
			BrokerageAccountReply[] replies = new BrokerageAccountReply[presentEntries.size()];
			
			int i = 0;
			for (Map.Entry<String, BrokerageAccountBalance> presentEntry : presentEntries) {
				replies[i++] = new BrokerageAccountReply(presentEntry.getKey(), presentEntry.getValue());
			}
			
			// A reply built from the cache carries no error.
			MultiBrokerageBalance multiReply = new MultiBrokerageBalance(null, replies);
			new ResponseCallback<MultiBrokerageBalance>(dConfId).success(multiReply, null);
		} 
	}
}
