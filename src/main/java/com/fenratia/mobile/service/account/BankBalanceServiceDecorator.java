package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.bankbalancesservice.GetBankBalancesReply;

/**
 * Decorates the {@link IBankBalanceService}
 */
public abstract class BankBalanceServiceDecorator implements IBankBalanceService
{
    /**
     * Subclasses call through this to reach the wrapped service.
     */
    protected final IBankBalanceService decoratedService;
    
    /**
     * Creates a new bank balances decorator wrapping the given
     * decorated service.
     * @param decoratedService The service being decorated.
     */
    public BankBalanceServiceDecorator(IBankBalanceService decoratedService)
    {
        this.decoratedService = decoratedService;
    }
    
    /**
     * Passes straight through. Subclasses override only the calls they change.
     */
    @Override
    public GetBankBalancesReply performGetBankBalances(String acctId, boolean forceRefresh, IMomTransport.RequestOwner owner)
    {
        return decoratedService.performGetBankBalances(acctId, forceRefresh, owner);
    }

    @Override
    public void clearCache()
    {
        // Clearing cascades down the decorator chain.
        decoratedService.clearCache();
    }
}
