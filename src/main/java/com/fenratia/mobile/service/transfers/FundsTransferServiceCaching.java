/*
 * Puts a small expiring cache in front of the account-pairs lookup of a wrapped service; place,
 * change and delete pass through the decorator base untouched. On a cache fill it asks the wrapped
 * service for a fresh reply and flags whether that reply has no error. forceRefresh goes through
 * put instead of get. clearCache empties this cache and then clears the wrapped service.
 */
package com.fenratia.mobile.service.transfers;

import com.fenratia.mobile.common.AbstractExpiringCache;
import com.fenratia.mobile.common.ExpiringCache;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.fundstransferservice.GetTransferAcctPairsReply;

public class FundsTransferServiceCaching extends FundsTransferServiceDecorator implements IFundsTransferService {
	
	/**
	 * One fixed key, because the lookup takes no arguments that would tell replies apart.
	 */
	private static final int CACHE_KEY = 1;
	/**
	 * 120000 ms is 2 × 60 × 1000, two minutes.
	 */
	private static final long CACHE_EXPIRE_MS = 120000;  // two minutes
	private static final int CACHE_INITIAL_SIZE = 1;
	
	// Simple one item cache..
	private ExpiringCache<Object, GetTransferAcctPairsReply> cache;
	
	public FundsTransferServiceCaching(IFundsTransferService decoratedService) {
		super(decoratedService);
		
		cache = new ExpiringCache<Object, GetTransferAcctPairsReply>(
				new AbstractExpiringCache.CachePolicy(CACHE_EXPIRE_MS, CACHE_INITIAL_SIZE));
	}
	

	@Override
	public void clearCache() {
		cache.clear();
		super.clearCache();
	}

	@Override
	public GetTransferAcctPairsReply performGetTransferAcctPairs(boolean forceRefresh, IMomTransport.RequestOwner requestOwner) {
		// Set up the cache update.
		AbstractExpiringCache.CacheUpdate<GetTransferAcctPairsReply> update = new AbstractExpiringCache.CacheUpdate<GetTransferAcctPairsReply>() {
			@Override
			protected AbstractExpiringCache.Cachable<GetTransferAcctPairsReply> getValue() throws Exception {
				// Passes false so the wrapped service is never asked to force a refresh; the
				// refresh decision is made only in this layer.
				GetTransferAcctPairsReply internalReply = FundsTransferServiceCaching.super.performGetTransferAcctPairs(false, requestOwner);
				// The flag is true only when getError() is null; a null internalReply would throw
				// NullPointerException here.
				return new AbstractExpiringCache.Cachable<GetTransferAcctPairsReply>(internalReply, internalReply.getError() == null);
			}
		};
		
		try {
			if (!forceRefresh) {
				return cache.get(CACHE_KEY, update);
			} else {
				return cache.put(CACHE_KEY, update, true);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
}
