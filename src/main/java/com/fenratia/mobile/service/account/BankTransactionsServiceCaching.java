/*
 * Puts a two-minute, ten-entry expiring cache in front of another bank transactions service.
 * Pending transactions are cached per account id, and posted transactions per account id plus
 * filters through CacheKey. Paged "more" requests skip the cache entirely. Each lookup builds an
 * update callback that the cache calls for a fresh value; the callback fetches through the
 * decorated service and tags the reply with a flag that is true only when the reply has no error.
 * Any exception during a lookup is printed and turned into a null return, so callers must handle
 * null.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.common.AbstractExpiringCache;
import com.fenratia.mobile.util.EqualityUtil;
import com.fenratia.mobile.common.ExpiringLRUCache;
import com.fenratia.mobile.util.HashCodeUtil;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.util.Calendar;

import schwab.mobile.account.bankhistoryservice.Bookmark;
import schwab.mobile.account.bankhistoryservice.Filters;
import schwab.mobile.account.bankhistoryservice.GetBankTransactionsReply;
import schwab.mobile.account.bankhistoryservice.GetPendingBankTransactionsReply;

public class BankTransactionsServiceCaching extends BankTransactionsServiceDecorator implements IBankTransactionsService
{
	/**
	 * 120000 ms is two minutes; both caches share this lifetime and the ten-entry limit below.
	 */
	private static final long CACHE_EXPIRE_MS = 120000L;
	private static final int CACHE_MAX_SIZE = 10;

	/**
	 * Keyed by account id and filters, so one account queried with different filters gets separate
	 * entries.
	 */
	private ExpiringLRUCache<CacheKey, GetBankTransactionsReply> cachePosted;
	/**
	 * Keyed by account id alone, since pending requests carry no filters.
	 */
	private ExpiringLRUCache<String, GetPendingBankTransactionsReply> cachePendingOnly;

	public BankTransactionsServiceCaching(IBankTransactionsService decoratedService)
	{
		super(decoratedService);

		cachePosted = new ExpiringLRUCache<CacheKey, GetBankTransactionsReply>(new AbstractExpiringCache.CachePolicy(CACHE_EXPIRE_MS, CACHE_MAX_SIZE));
		cachePendingOnly = new ExpiringLRUCache<String, GetPendingBankTransactionsReply>(new AbstractExpiringCache.CachePolicy(CACHE_EXPIRE_MS, CACHE_MAX_SIZE));
	}

	/**
	 * Empties both local caches; the call is not passed on to the decorated service.
	 */
	@Override
	public void clearCache()
	{
		cachePosted.clear();
		cachePendingOnly.clear();
	}

	@Override
	public GetPendingBankTransactionsReply performGetPendingBankTransactions(final String accountId, final boolean forceRefresh, final IMomTransport.RequestOwner requestOwner)
	{
		String key = accountId;
		AbstractExpiringCache.CacheUpdate<GetPendingBankTransactionsReply> update = new AbstractExpiringCache.CacheUpdate<GetPendingBankTransactionsReply>()
		{

			@Override
			protected AbstractExpiringCache.Cachable<GetPendingBankTransactionsReply> getValue()
			{
				// The qualified super call reaches the decorator's pass-through, that is the
				// wrapped service, rather than re-entering this caching override.
				GetPendingBankTransactionsReply internalReply = BankTransactionsServiceCaching.super.performGetPendingBankTransactions(accountId, forceRefresh, requestOwner);
				return new AbstractExpiringCache.Cachable<GetPendingBankTransactionsReply>(internalReply, internalReply.getError() == null);
			}

			@Override
			protected long getUpdatedTimestamp(GetPendingBankTransactionsReply value)
			{
				// Prefers the server's update timestamp; when the reply has none, the base class's
				// default is used.
				Calendar ts = value.getUpdateTs();
				return (ts != null) ? ts.getTimeInMillis() : super.getUpdatedTimestamp(value);
			}
		};

		try
		{
			GetPendingBankTransactionsReply reply = null;
			// Without forceRefresh a live cached entry can be returned; with it, put is called
			// with the update instead, which is how a caller bypasses the stored value.
			if (!forceRefresh)
			{
				reply = cachePendingOnly.get(key, update);
			}
			else
			{
				reply = cachePendingOnly.put(key, update, true);
			}
			return reply;
		}
		catch (Exception e)
		{
			// Any failure, including one thrown from the update callback, is printed and the
			// method falls through to return null.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public GetBankTransactionsReply performGetBankTransactions(final String accountId, final Filters filters, final boolean forceRefresh, final IMomTransport.RequestOwner requestOwner)
	{
		// A fresh key object per call still finds earlier entries because CacheKey defines value
		// equality on both fields.
		CacheKey key = new CacheKey(accountId, filters);
		AbstractExpiringCache.CacheUpdate<GetBankTransactionsReply> update = new AbstractExpiringCache.CacheUpdate<GetBankTransactionsReply>()
		{
			@Override
			protected AbstractExpiringCache.Cachable<GetBankTransactionsReply> getValue()
			{
				GetBankTransactionsReply internalReply = BankTransactionsServiceCaching.super.performGetBankTransactions(accountId, filters, forceRefresh, requestOwner);
				return new AbstractExpiringCache.Cachable<GetBankTransactionsReply>(internalReply, internalReply.getError() == null);
			}

			@Override
			protected long getUpdatedTimestamp(GetBankTransactionsReply value)
			{
				Calendar ts = value.getUpdateTs();
				return (ts != null) ? ts.getTimeInMillis() : super.getUpdatedTimestamp(value);
			}
		};

		try
		{
			GetBankTransactionsReply reply = null;
			if (!forceRefresh)
			{
				reply = cachePosted.get(key, update);
			}
			else
			{
				reply = cachePosted.put(key, update, true);
			}
			return reply;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Paging requests are never cached; they go straight to the wrapped service.
	 */
	@Override
	public GetBankTransactionsReply performGetMoreBankTransactions(final String accountId, final Filters filters, final Bookmark bookmark, final IMomTransport.RequestOwner requestOwner)
	{
		return super.performGetMoreBankTransactions(accountId,filters,bookmark,requestOwner);
	}

	/**
	 * Composite key for the posted-transactions cache; equals and hashCode use the same two
	 * fields, so equal keys always hash alike.
	 */
	public static class CacheKey
	{
		private final String accountId;
		private final Filters filters;

		public CacheKey(String accountId, Filters filters)
		{
			this.accountId = accountId;
			this.filters = filters;
		}

		public String getAccountId()
		{
			return accountId;
		}

		public Filters getFilters()
		{
			return filters;
		}

		@Override
		public boolean equals(Object aThat)
		{
			boolean result;
			if (this == aThat)
			{
				result = true;
			}
			else if (!(aThat instanceof CacheKey))
			{
				result = false;
			}
			else
			{
				CacheKey that = (CacheKey) aThat;
				// Both fields go through EqualityUtil, so whether two filter sets share an entry
				// depends on how Filters compares.
				result = EqualityUtil.areEqual(this.accountId, that.accountId) && EqualityUtil.areEqual(this.filters, that.filters);
			}
			return result;
		}

		@Override
		public int hashCode()
		{
			// Seeded with 23, then each field is mixed in; any field added to equals must also be
			// added here to keep equal keys hashing alike.
			int result = 23;
			result = HashCodeUtil.combine(result, accountId);
			result = HashCodeUtil.combine(result, filters);
			return result;
		}
	}
}
