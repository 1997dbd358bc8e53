/*
 * Puts a two-minute, ten-entry expiring cache of per-account balance replies in front of another
 * brokerage balance service. A single-account request either loads that account alone or, when
 * prefetch is set, loads up to four accounts from the customer's brokerage list in one
 * multi-account request through the cache. The explicit multi-account method uses the same cache
 * and loads all requested ids at once. Each path builds an update callback that the cache calls
 * for fresh values, and forceRefresh switches the lookup from get to put.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.common.AbstractExpiringCache;
import com.fenratia.mobile.common.ExpiringLRUCache;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.MomErrorException;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccount;
import com.fenratia.mobile.service.account.domainmodel.GetBrkrMultiAcctBalancesReply;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import schwab.mobile.account.brkrbalancesservice.GetBrkrBalancesReply;
import schwab.mobile.account.brkrbalancesservice.GetBrkrMultiAcctBalancesReply1;

public class BrkrBalanceServiceCaching extends BrkrBalanceServiceDecorator implements IBrkrBalanceService
{
	private static final long CACHE_EXPIRE_MS = 120000L;
	private static final int CACHE_MAX_SIZE = 10;
	/**
	 * Supplies the customer's brokerage account list that decides which accounts are fetched
	 * alongside the selected one on prefetch.
	 */
	private ICustomerContext customerContext;

	/**
	 * Keyed by account id and shared by the single, prefetch and multi-account paths.
	 */
	private ExpiringLRUCache<String, GetBrkrBalancesReply> cache;

	public BrkrBalanceServiceCaching(IBrkrBalanceService decoratedService, ICustomerContext customerContext)
	{
		super(decoratedService);
		this.customerContext = customerContext;

		cache = new ExpiringLRUCache<String, GetBrkrBalancesReply>(new AbstractExpiringCache.CachePolicy(CACHE_EXPIRE_MS, CACHE_MAX_SIZE));
	}

	@Override
	public void clearCache()
	{
		cache.clear();
	}

	@Override
	public GetBrkrBalancesReply performGetBrkrBalances(final String accountId, final boolean prefetch, final boolean forceRefresh, final IMomTransport.RequestOwner requestOwner)
	{
		GetBrkrBalancesReply reply = null;

		// On prefetch, a MomErrorException becomes a reply carrying that error, so this method
		// reports server errors in the reply rather than by throwing.
		if (prefetch)
		{
			try
			{
				reply = getPrecacheBrkrBalance(accountId, forceRefresh, requestOwner);
			}
			catch (MomErrorException e)
			{
				reply = new GetBrkrBalancesReply();
				reply.setError(e.getMomError());
			}
		}
		else
		{
			reply = getSingleBrkrBalance(accountId, forceRefresh, requestOwner);
		}
		return reply;
	}

	@Override
	public List<Map.Entry<String, GetBrkrBalancesReply>> performGetBrkrMultiAcctBalances(final String[] accountIds, final boolean forceRefresh, final IMomTransport.RequestOwner requestOwner) throws MomErrorException
	{
		AbstractExpiringCache.CacheMultiUpdate<String, GetBrkrBalancesReply> update = new AbstractExpiringCache.CacheMultiUpdate<String, GetBrkrBalancesReply>()
		{
			@Override
			protected List<Map.Entry<String, GetBrkrBalancesReply>> getValues() throws Exception
			{
				// This unqualified call resolves to the inherited decorator method, which forwards
				// to the wrapped service.
				GetBrkrMultiAcctBalancesReply reply = performInternalGetBrkrMultiAcctBalances(accountIds, requestOwner);
				schwab.mobile.common.Error error = reply.getError();
				if (error != null)
					throw new MomErrorException(error);
				GetBrkrMultiAcctBalancesReply1[] balances = reply.getBrkrBalancesReply1S();
				List<Map.Entry<String, GetBrkrBalancesReply>> values = new ArrayList<Map.Entry<String, GetBrkrBalancesReply>>(balances.length);
				for (GetBrkrMultiAcctBalancesReply1 balance : balances)
				{
					values.add(new AbstractExpiringCache.MapEntry<String, GetBrkrBalancesReply>(balance.getBrkrAcctId(), balance.getReply()));
				}
				return values;
			}

			// No batch-wide timestamp is supplied; getUpdatedTimestamp below gives one per reply.
			@Override
			protected Long getAllUpdatedTimestamp(List<Map.Entry<String, GetBrkrBalancesReply>> values)
			{
				return null;
			}

			@Override
			protected long getUpdatedTimestamp(GetBrkrBalancesReply value)
			{
				Calendar ts = value.getUpdateTs();
				return (ts != null) ? ts.getTimeInMillis() : super.getUpdatedTimestamp(value);
			}
		};

		List<Map.Entry<String, GetBrkrBalancesReply>> values = null;
		try
		{
			// get receives the requested ids, while put receives only the update; in both cases
			// the callback's captured accountIds are what reach the server.
			values = (!forceRefresh) ? cache.get(accountIds, update) : cache.put(update, true);
		}
		catch (MomErrorException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return values;
	}

	private GetBrkrBalancesReply getSingleBrkrBalance(final String accountId, final boolean forceRefresh, final IMomTransport.RequestOwner requestOwner)
	{
		String key = accountId;
		AbstractExpiringCache.CacheUpdate<GetBrkrBalancesReply> update = new AbstractExpiringCache.CacheUpdate<GetBrkrBalancesReply>()
		{
			@Override
			protected AbstractExpiringCache.Cachable<GetBrkrBalancesReply> getValue()
			{
				// Calls the wrapped service directly with prefetch false, so this fetch is a
				// single-account request and never re-enters this class's prefetch logic.
				GetBrkrBalancesReply internalReply = decoratedService.performGetBrkrBalances(accountId, false, forceRefresh, requestOwner);
				return new AbstractExpiringCache.Cachable<GetBrkrBalancesReply>(internalReply, internalReply.getError() == null);
			}

			@Override
			protected long getUpdatedTimestamp(GetBrkrBalancesReply value)
			{
				Calendar ts = value.getUpdateTs();
				return (ts != null) ? ts.getTimeInMillis() : super.getUpdatedTimestamp(value);
			}
		};

		GetBrkrBalancesReply value = null;
		try
		{
			// Failures are printed and yield a null reply rather than an error reply.
			value = (!forceRefresh) ? cache.get(key, update) : cache.put(key, update, true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return value;
	}

	private GetBrkrBalancesReply getPrecacheBrkrBalance(final String accountId, final boolean forceRefresh, final IMomTransport.RequestOwner requestOwner) throws MomErrorException
	{
		// With an empty list the whole batch is skipped and the method returns null.
		List<BrokerageAccount>  accounts = this.customerContext.getAccountManager().getBrokerageAccounts();
		int len = accounts.size();
		if (len > 0)
		{
			// The batch is capped at four: six accounts give four slots, and two accounts give
			// two.
			int numAccounts = (len > 4) ? 4 : len;
			final String[] accountIds = new String[numAccounts];
			// The Selected account is last.
			accountIds[numAccounts - 1] = accountId;

			// Fill the remaining slots with the accounts starting at the selected one's position
			BrokerageAccount account = BrokerageAccount.findAccount(accounts, accountId);
			// If indexOf yields -1, modulus below wraps the positions around to the end of the
			// list.
			int index = accounts.indexOf(account);
			// Fills slots right to left from the selected position. Example: accounts A to F,
			// selected C at index 2, four slots: slot 3 is C, i=2 gives E, i=1 gives D, i=0 gives
			// C, so the ids are C, D, E, C.
			for (int i = numAccounts - 2; i >= 0; i--)
			{
				accountIds[i] = accounts.get(modulus(index + i, len)).getAccountId();
			}

			AbstractExpiringCache.CacheMultiUpdate<String, GetBrkrBalancesReply> update = new AbstractExpiringCache.CacheMultiUpdate<String, GetBrkrBalancesReply>()
			{
				@Override
				protected List<Map.Entry<String, GetBrkrBalancesReply>> getValues() throws Exception
				{
					GetBrkrMultiAcctBalancesReply reply = performInternalGetBrkrMultiAcctBalances(accountIds, requestOwner);
					schwab.mobile.common.Error error = reply.getError();
					if (error != null)
						throw new MomErrorException(error);
					GetBrkrMultiAcctBalancesReply1[] balances = reply.getBrkrBalancesReply1S();
					List<Map.Entry<String, GetBrkrBalancesReply>> values = new ArrayList<Map.Entry<String, GetBrkrBalancesReply>>(balances.length);
					for (GetBrkrMultiAcctBalancesReply1 balance : balances)
					{
						values.add(new AbstractExpiringCache.MapEntry<String, GetBrkrBalancesReply>(balance.getBrkrAcctId(), balance.getReply()));
					}
					return values;
				}

				@Override
				protected Long getAllUpdatedTimestamp(List<Map.Entry<String, GetBrkrBalancesReply>> values)
				{
					return null;
				}

				@Override
				protected long getUpdatedTimestamp(GetBrkrBalancesReply value)
				{
					Calendar ts = value.getUpdateTs();
					return (ts != null) ? ts.getTimeInMillis() : super.getUpdatedTimestamp(value);
				}
			};

			// The cache is asked only for the selected account; the batch callback fetches it
			// together with the others.
			String key = accountId;
			try
			{
				return (!forceRefresh) ? cache.get(key, update) : cache.put(key, update, true);
			}
			catch (MomErrorException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		// Reached when there are no brokerage accounts or after a non-MomErrorException failure
		// has been printed.
		return null;
	}

	/**
	 * Gives a non-negative remainder even for a negative col, since Java's % keeps the dividend's
	 * sign: modulus(-1, 6) is (-1 + 6) % 6 = 5. row must be non-zero; the only caller passes len >
	 * 0.
	 */
	private int modulus(int col, int row)
	{
		return ((col % row) + row) % row;
	}
}
