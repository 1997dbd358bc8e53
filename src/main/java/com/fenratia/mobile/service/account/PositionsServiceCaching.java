package com.fenratia.mobile.service.account;

import com.fenratia.mobile.common.AbstractExpiringCache;
import com.fenratia.mobile.common.ExpiringLRUCache;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.MomErrorException;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccount;
import com.fenratia.mobile.service.account.domainmodel.GetMultipleAccountPositionsReply;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import schwab.mobile.account.positionsservice.GetMultipleAccountPositionsReply1;
import schwab.mobile.account.positionsservice.GetPositionsReply;

/**
 * Caching decorator for positions, keyed by brokerage account id. At most 10 replies are kept,
 * each for up to two minutes. Account headers and batch requests made by the decorated service are
 * not cached here.
 */
public class PositionsServiceCaching extends PositionsServiceDecorator
		implements IPositionsService {
	/**
	 * 1000 * 60 * 2 = 120000 ms.
	 */
	private static final long CACHE_EXPIRE_MS = 1000L * 60L * 2L;  ///< Two minutes.
	private static final int CACHE_MAX_SIZE = 10;  ///< Position sets cached at any given time.

	private ICustomerContext customerContext;
	private ExpiringLRUCache<String, GetPositionsReply> cache;

	/**
	 * Constructor for PositionsServiceCaching instances.
	 *
	 * @param decorator Service being decorated.
	 * @param customerContext Context providing the customer's accounts.
	 */
	public PositionsServiceCaching(IPositionsService decorator, ICustomerContext customerContext) {
		super(decorator);

		this.customerContext = customerContext;
		this.cache = new ExpiringLRUCache<String, GetPositionsReply>(new AbstractExpiringCache.CachePolicy(
				CACHE_EXPIRE_MS, CACHE_MAX_SIZE));
	}

	/**
	 * Clear all cached data of this service
	 */
	@Override
	public void clearCache() {
		cache.clear();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public GetPositionsReply performGetPositions(final String brkrAcctId, final boolean prefetch,
			final boolean forceRefresh, final IMomTransport.RequestOwner requestOwner) {
		GetPositionsReply result = null;

		// On the prefetch path a server error becomes a reply carrying that error. On the
		// single-account path any failure is swallowed and null is returned.
		if (prefetch) {
			try {
				result = getPrecacheAccountPositions(brkrAcctId, forceRefresh, requestOwner);
			} catch (MomErrorException e) {
				// Wrap the error in an otherwise empty reply so callers handle it like a
				// server-side error.
				result = new GetPositionsReply();
				
				result.setError(e.getMomError());
			}
		} else {
			result = getSingleAccountPositions(brkrAcctId, forceRefresh, requestOwner);
		}

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Map.Entry<String, GetPositionsReply>> performGetMultipleAccountPositions(
			final String[] accountIds, final boolean forceRefresh, final IMomTransport.RequestOwner requestOwner)
		throws MomErrorException {
		AbstractExpiringCache.CacheMultiUpdate<String, GetPositionsReply> cacheUpdate = new AbstractExpiringCache.CacheMultiUpdate<String, GetPositionsReply>() {
			@Override
			protected List<Map.Entry<String, GetPositionsReply>> getValues() throws Exception {
				GetMultipleAccountPositionsReply response
						= performInternalGetMultipleAccountPositions(accountIds, requestOwner);
				// Throw the error instead of returning it, so the error reply is never stored per
				// account and reaches the caller through the rethrow below.
				schwab.mobile.common.Error momError = response.getError();
				if (momError != null) {
					throw new MomErrorException(momError);
				}

				GetMultipleAccountPositionsReply1[] positionsReplies = response.getPositionsReply1S();

				List<Map.Entry<String, GetPositionsReply>> result
				= new ArrayList<Map.Entry<String, GetPositionsReply>>(positionsReplies.length);

				for (GetMultipleAccountPositionsReply1 ma : positionsReplies) {
					// Each reply in the batch is cached under the account id the server returned,
					// not the id that was requested.
					result.add(new AbstractExpiringCache.MapEntry(ma.getBrkrAcctId(), ma.getReply()));
				}

				return result;
			}

			@Override
			protected Long getAllUpdatedTimestamp(List<Map.Entry<String, GetPositionsReply>> values) {
				// No shared timestamp is given for the batch; each entry's own timestamp comes
				// from getUpdatedTimestamp.
				return null;
			}

			@Override
			protected long getUpdatedTimestamp(GetPositionsReply value) {
				Calendar updateTs = value.getUpdateTs();

				// Prefer the server's update time, and fall back to the cache's default when the
				// reply has none.
				return updateTs != null ? updateTs.getTimeInMillis() : super.getUpdatedTimestamp(value);
			}
		};

		List<Map.Entry<String, GetPositionsReply>> result = null;

		String[] accounts = accountIds;

		try {
			// forceRefresh skips the lookup and always fetches anew.
			result = forceRefresh ? cache.put(cacheUpdate, true) : cache.get(accounts, cacheUpdate);
		} catch (MomErrorException e) {
			throw e;
		} catch (Exception e) {
			// Any other failure is printed, and null is returned instead of a list.
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Get the positions of the account with the given id. The positions are only fetched for the given
	 * account.
	 *
	 * @param brkrAcctId ID of the account to fetch positions for.
	 * @param forceRefresh Indicates whether forcefully refresh is required or not
	 * @param requestOwner Description of the caller.
	 * @return The positions of the account with the given id.
	 */
	private GetPositionsReply getSingleAccountPositions(final String brkrAcctId,
			final boolean forceRefresh, final IMomTransport.RequestOwner requestOwner) {
		String accountId = brkrAcctId;

		AbstractExpiringCache.CacheUpdate<GetPositionsReply> cacheUpdate = new AbstractExpiringCache.CacheUpdate<GetPositionsReply>() {
			@Override
			protected AbstractExpiringCache.Cachable<GetPositionsReply> getValue() throws Exception {
				// Pass false for prefetch so this call never re-enters the batch path.
				GetPositionsReply result = decoratedService.performGetPositions(brkrAcctId,
						false, forceRefresh, requestOwner);
				// Only replies without an error are marked cacheable, so a failed fetch is retried
				// on the next call.
				return new AbstractExpiringCache.Cachable<GetPositionsReply>(result,
						result.getError() == null);
			}

			@Override
			protected long getUpdatedTimestamp(GetPositionsReply value) {
				Calendar updateTs = value.getUpdateTs();

				return updateTs != null ? updateTs.getTimeInMillis() : super.getUpdatedTimestamp(value);
			}

		};

		GetPositionsReply result = null;

		try {
			// Failures are printed and swallowed, so callers must handle a null result.
			result = !forceRefresh ? cache.get(accountId, cacheUpdate) 
					               : cache.put(accountId, cacheUpdate, true);			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Fetch the account positions for the given account Id. Also fetch the account positions for the
	 * accounts following it in the account list. At most 4 account ids are requested.
	 *
	 * @param accountId The id of the account to fetch positions.
	 * @param forceRefresh Indicates is forcefully refresh required or not.
	 * @param requestOwner Description of the caller.
	 * @return The account position of the required account.
	 * @throws MomErrorException
	 */
	private GetPositionsReply getPrecacheAccountPositions(final String accountId,
			final boolean forceRefresh, final IMomTransport.RequestOwner requestOwner)
		throws MomErrorException {
		List<BrokerageAccount> brokerageAccounts
		= customerContext.getAccountManager().getBrokerageAccounts();

		int numAccounts = brokerageAccounts.size();
		// With no brokerage accounts nothing is requested and null is returned, not an error
		// reply.
		if (numAccounts <= 0) {
			return null;
		}

		String[] accountIds;
		// A batch holds at most 4 ids, or fewer when the customer has fewer accounts.
		if (numAccounts > 4) {
			accountIds = new String[4];
		} else {
			accountIds = new String[numAccounts];
		}

		// The requested account always occupies the last slot.
		accountIds[accountIds.length - 1] = accountId;

		BrokerageAccount account = BrokerageAccount.findAccount(brokerageAccounts, accountId);
		int ix = brokerageAccounts.indexOf(account);
		// Slots 0 to length-2 take accounts at ix+1, ix+2, and so on, wrapping past the end. With 6
		// accounts and ix = 5, slots 0..2 get indices 0, 1 and 2. If indexOf gives -1, the slots
		// start at the first account.
		for (int i = accountIds.length - 2; i >= 0; --i) {
			accountIds[i] = brokerageAccounts.get(modulus(ix + 1 + i, numAccounts)).getAccountId();
		}

		// The anonymous update class below can capture only final locals.
		final String[] accounts = accountIds;

		// The update requests the whole batch, while the lookup below uses only the requested
		// account's key.
		AbstractExpiringCache.CacheMultiUpdate<String, GetPositionsReply> cacheUpdate = new AbstractExpiringCache.CacheMultiUpdate<String, GetPositionsReply>() {
			@Override
			protected List<Map.Entry<String, GetPositionsReply>> getValues() throws Exception {
				GetMultipleAccountPositionsReply response
				= performInternalGetMultipleAccountPositions(accounts, requestOwner);
				schwab.mobile.common.Error momError = response.getError();
				if (momError != null) {
					throw new MomErrorException(momError);
				}

				GetMultipleAccountPositionsReply1[] positionsReplies = response.getPositionsReply1S();

				List<Map.Entry<String, GetPositionsReply>> result
				= new ArrayList<Map.Entry<String, GetPositionsReply>>(positionsReplies.length);

				for (GetMultipleAccountPositionsReply1 ma : positionsReplies) {
					result.add(new AbstractExpiringCache.MapEntry(ma.getBrkrAcctId(), ma.getReply()));
				}

				return result;
			}

			@Override
			protected Long getAllUpdatedTimestamp(
					List<Map.Entry<String, GetPositionsReply>> values) {
				return null;
			}

			@Override
			protected long getUpdatedTimestamp(GetPositionsReply value) {
				Calendar updateTs = value.getUpdateTs();

				return updateTs != null ? updateTs.getTimeInMillis() : super.getUpdatedTimestamp(value);
			}
		};

		GetPositionsReply result = null;

		String key = accountId;

		try {		
			result = !forceRefresh ? cache.get(key, cacheUpdate) 
								   : cache.put(key, cacheUpdate, true);			
		} catch (MomErrorException ex) {
			// Rethrow server errors so performGetPositions can wrap them. Other failures are
			// printed, and null is returned.
			throw ex;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Used to cycle the index through the accounts list.
	 * 
	 * @param col Index in the accounts list.
	 * @param row Size of the accounts list.
	 * @return A number from 0 to <code>row - 1</code>.
	 */
	private int modulus(int col, int row) {
		// Java's % keeps the sign of the dividend, so the extra + row makes the result
		// non-negative. For example, col = -1 and row = 5 give (-1 + 5) % 5 = 4. row must be above
		// zero, which the size check in getPrecacheAccountPositions ensures.
		return ((col % row) + row) % row;
	}
}
