package com.fenratia.mobile.service.account;

import com.fenratia.mobile.common.AbstractExpiringCache;
import com.fenratia.mobile.common.ExpiringCache;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.util.Calendar;

import schwab.mobile.account.summaryservice.GetSummaryReply;

/**
 * Caching decorator for SummaryService.
 */
public class SummaryServiceCaching extends SummaryServiceDecorator implements ISummaryService {
	/**
	 * 1000 * 60 * 2 = 120000 ms.
	 */
	private static final long CACHE_EXPIRE_MS = 1000L * 60L * 2L;  ///< Two minutes
	private static final int CACHE_INITIAL_SIZE = 1;  ///< Initial capacity of the hash cache
	/**
	 * The summary request has no parameters, so one fixed key holds the only entry.
	 */
	private static final int CACHE_KEY = 1;  ///< Key to access the cache data.

	private ExpiringCache<Object, GetSummaryReply> cache;  ///< Cache holding the data

	/**
	 * Constructor for SummaryServiceCaching instances
	 *
	 * @param decoratedService Summary service to decorate.
	 */
	public SummaryServiceCaching(ISummaryService decoratedService) {
		super(decoratedService);
		
		this.cache = new ExpiringCache<Object, GetSummaryReply>(new AbstractExpiringCache.CachePolicy(
				CACHE_EXPIRE_MS, CACHE_INITIAL_SIZE));
	}
	
	/**
	 * Clear all cached data of this service.
	 */
	@Override
	public void clearCache() {
		cache.clear();
	}

	/**
	 * Service to get the GetSummary data from MoM or cache.
	 *
	 * @param forceRefresh Indicate whether a force refresh needs to be done for the data.
	 * @param requestOwner  Owner of the request.
	 *
	 * @return The GetSummary data.
	 */
	@Override
	public synchronized GetSummaryReply performGetSummary(final boolean forceRefresh, final IMomTransport.RequestOwner requestOwner) {
		// The anonymous update class below can capture only final locals. performGetSummary is
		// synchronized, so calls on one instance run one at a time.
		final boolean forceRefreshThat = forceRefresh;

		AbstractExpiringCache.CacheUpdate<GetSummaryReply> cacheUpdate = new AbstractExpiringCache.CacheUpdate<GetSummaryReply>() {
			@Override
			protected AbstractExpiringCache.Cachable<GetSummaryReply> getValue() {
				// A reply without an error is always cacheable. The allowed error range is
				// inclusive at both ends.
				boolean cacheable = true;

				GetSummaryReply internalReply = decoratedService.performGetSummary(forceRefreshThat, requestOwner);
				schwab.mobile.common.Error error = internalReply.getError();

				// Only errors with codes 2202 to 2210 may be cached.
				if (error != null) {
					int errorCode = error.getCode();
					if (errorCode < 2202 || errorCode > 2210) {
						cacheable = false;
					}
				}

				return new AbstractExpiringCache.Cachable<GetSummaryReply>(internalReply, cacheable);
			}

			@Override
			protected long getUpdatedTimestamp(GetSummaryReply value) {
				Calendar updateTs = value.getUpdateTs();

				// Prefer the server's update time, and fall back to the cache's default when the
				// reply has none.
				return updateTs != null ? updateTs.getTimeInMillis() : super.getUpdatedTimestamp(value);
			}
		};

		GetSummaryReply result = null;

		// Just have a one item cache.
		try {
			// forceRefresh skips the lookup and always fetches anew. Failures are printed, and
			// null is returned.
			result = !forceRefresh ? cache.get(CACHE_KEY, cacheUpdate) 
		                           : cache.put(CACHE_KEY, cacheUpdate, true);			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
