/*
 * Wraps another brokerage history service and caches first pages of transactions per account and
 * filter pair, while the decorator base class forwards the other calls unchanged. Each lookup
 * builds a key and an update callback. The callback calls the wrapped service only when the cache
 * asks for a value, and reports the reply's own update time as the entry's timestamp. A forced
 * refresh writes a new value through put instead of reading through get.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.common.AbstractExpiringCache;
import com.fenratia.mobile.util.EqualityUtil;
import com.fenratia.mobile.common.ExpiringLRUCache;
import com.fenratia.mobile.util.HashCodeUtil;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.util.Calendar;

import schwab.mobile.account.brkrhistoryservice.FilterOptions;

public class BrkrHistoryServiceCaching extends BrkrHistoryServiceDecorator implements IBrkrHistoryService
{
	private final static long CACHE_EXPIRE_MS = 120 * 1000; //2 minutes
	private final static int CACHE_MAX_SIZE = 10; 
	private ExpiringLRUCache<CacheKey, BrkrTransactionsReply> cache = new ExpiringLRUCache<CacheKey, BrkrTransactionsReply>(
			new AbstractExpiringCache.CachePolicy(CACHE_EXPIRE_MS, CACHE_MAX_SIZE));
	
	public BrkrHistoryServiceCaching(IBrkrHistoryService decoratedService)
	{
		super(decoratedService);
	}

	@Override
	public void clearCache()
	{
		// Empties only this layer's cache; unlike the base class, it does not forward clearCache
		// to the wrapped service.
		cache.clear();
	}
	
	@Override
	public BrkrTransactionsReply performGetTransactions(
			final String brokerageAccountId, final FilterOptions filterOptions, final boolean forceRefresh,
			final IMomTransport.RequestOwner requestOwner) {
		CacheKey key = new CacheKey(brokerageAccountId, filterOptions);
		AbstractExpiringCache.CacheUpdate<BrkrTransactionsReply> update = new AbstractExpiringCache.CacheUpdate<BrkrTransactionsReply>()
		{
			@Override
			protected AbstractExpiringCache.Cachable<BrkrTransactionsReply> getValue() 
			{
				BrkrTransactionsReply internalReply = decoratedService.performGetTransactions(brokerageAccountId, filterOptions, forceRefresh, requestOwner);
				// The flag passed with the reply is true only when the reply carries no error, so
				// error replies are marked apart from good ones.
				return new AbstractExpiringCache.Cachable<BrkrTransactionsReply>(internalReply, internalReply.getError() == null);
			}
			
			@Override
			protected long getUpdatedTimestamp(BrkrTransactionsReply value) 
			{
				Calendar ts = value.getUpdateTs();
				// A reply with an update time uses that instant in milliseconds; without one, the
				// base callback's default timestamp is used.
				return ts != null ? ts.getTimeInMillis() : super.getUpdatedTimestamp(value);
			}
		};
		try
		{
			BrkrTransactionsReply reply;
			if (forceRefresh == false)
			{
				reply = cache.get(key, update);
			}
			else
			{
				reply = cache.put(key, update, true);
			}
			return reply;
		}
		catch (Exception e)
		{
			// Any exception from the cache or the callback is printed and turned into a null
			// return, the same result a failed send gives in the undecorated service.
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Two keys match when both the account id and the filter options compare equal, and hashCode
	 * mixes the same two fields starting from 23, so matching keys hash alike.
	 */
	public static class CacheKey
	{
		private final String accountId;
		private final FilterOptions filterOptions;

		public CacheKey(String accountId, FilterOptions filterOptions)
		{
			this.accountId = accountId;
			this.filterOptions = filterOptions;
		}
		
		public String getAccountId() {
			return accountId;
		}

		public FilterOptions getFilterOptions() {
			return filterOptions;
		}

		@Override
		public boolean equals(Object aThat)
		{
			if ( this == aThat ) return true;
		    if ( !(aThat instanceof CacheKey)) return false;
		    CacheKey that = (CacheKey)aThat;
	    	return EqualityUtil.areEqual(this.accountId, that.accountId) &&
        		   EqualityUtil.areEqual(this.filterOptions, that.filterOptions);
		}
		
		@Override
		public int hashCode()
		{
			int result = 23;
			result = HashCodeUtil.combine(result, accountId); 
			result = HashCodeUtil.combine(result, filterOptions); 
			return result;
		}
	}
}
