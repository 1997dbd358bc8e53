/*
 * Caches bank balance replies per account id in an expiring LRU cache and fetches through the
 * decorated service when the cache needs a value. Each call builds a one-off update callback that
 * fetches the reply and reports its timestamp; the request is then routed to either a cache lookup
 * or a forced put.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.common.AbstractExpiringCache;
import com.fenratia.mobile.common.ExpiringLRUCache;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.util.Calendar;

import schwab.mobile.account.bankbalancesservice.GetBankBalancesReply;

/**
 * Caches the bank balances reply per account until it times out or a refresh is forced.
 */
public class BankBalanceServiceCaching extends BankBalanceServiceDecorator implements IBankBalanceService
{
    private static final int CACHE_MAX_SIZE = 10;
    /**
     * 1000*60*2 = 120000 ms, i.e. two minutes; together with the size of 10 this sets the cache
     * policy.
     */
    private static final long CACHE_EXPIRE_MS = 1000*60*2; // expire the cache after 2 minutes.
    
    private ExpiringLRUCache<String, GetBankBalancesReply> cache = new ExpiringLRUCache<String, GetBankBalancesReply>(
            new AbstractExpiringCache.CachePolicy(CACHE_EXPIRE_MS, CACHE_MAX_SIZE));
    
    /**
     * Creates a caching bank balances servicing decorating with the given decorated service.
     * @param decoratedService The decorated service.
     */
    public BankBalanceServiceCaching(IBankBalanceService decoratedService)
    {
        super(decoratedService);
    }
    
    @Override
    public void clearCache()
    {
        cache.clear();
    }

    @Override
    public GetBankBalancesReply performGetBankBalances(final String acctId, final boolean forceRefresh,
            final IMomTransport.RequestOwner owner)
    {
        String key = acctId;
        
        AbstractExpiringCache.CacheUpdate<GetBankBalancesReply> update = new AbstractExpiringCache.CacheUpdate<GetBankBalancesReply>() {
            @Override
            protected AbstractExpiringCache.Cachable<GetBankBalancesReply> getValue() throws Exception {
                GetBankBalancesReply internalReply = decoratedService.performGetBankBalances(acctId, forceRefresh, owner);
                // The second argument is true only when the reply carries no error.
                return new AbstractExpiringCache.Cachable<GetBankBalancesReply>(internalReply, (internalReply.getError() == null));
            }
            
            @Override
            protected long getUpdatedTimestamp(GetBankBalancesReply value) {
                Calendar ts = value.getUpdateTs();
                // Uses the reply's own update time in milliseconds when present, otherwise the
                // base class default.
                return (ts != null ? ts.getTimeInMillis() : super.getUpdatedTimestamp(value));
            }
        };
        
        try {
            GetBankBalancesReply reply;
            // Forced refreshes skip the lookup and go straight to put with the update.
            if (!forceRefresh) {
                reply = cache.get(key, update);
            } else {
                reply = cache.put(key, update, true);
            }
            return reply;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
