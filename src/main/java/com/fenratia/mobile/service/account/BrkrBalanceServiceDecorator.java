/*
 * Serves as a base for wrapping another brokerage balance service. Every method forwards unchanged
 * to the wrapped instance, so subclasses override only what they alter. Unlike the bank decorator,
 * the wrapped service is a protected field, so subclasses can call it directly instead of going
 * through their own overrides.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.MomErrorException;
import com.fenratia.mobile.service.account.domainmodel.GetBrkrMultiAcctBalancesReply;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.util.List;
import java.util.Map;

import schwab.mobile.account.brkrbalancesservice.GetBrkrBalancesReply;

public abstract class BrkrBalanceServiceDecorator implements IBrkrBalanceService
{
	/**
	 * Protected so subclasses can call the wrapped service directly; the caching subclass does
	 * this for single-account fetches.
	 */
	protected final IBrkrBalanceService decoratedService;

	public BrkrBalanceServiceDecorator(IBrkrBalanceService decoratedService)
	{
		this.decoratedService = decoratedService;
	}

	@Override
	public GetBrkrBalancesReply performGetBrkrBalances(String accountId, boolean prefetch, boolean forceRefresh, IMomTransport.RequestOwner requestOwner)
	{
		return decoratedService.performGetBrkrBalances(accountId, prefetch, forceRefresh, requestOwner);
	}

	/**
	 * Subclasses that call performInternalGetBrkrMultiAcctBalances on themselves reach the wrapped
	 * service through here unless they override it.
	 */
	@Override
	public GetBrkrMultiAcctBalancesReply performInternalGetBrkrMultiAcctBalances(String[] accountIds, IMomTransport.RequestOwner requestOwner)
	{
		return decoratedService.performInternalGetBrkrMultiAcctBalances(accountIds, requestOwner);
	}

	@Override
	public List<Map.Entry<String, GetBrkrBalancesReply>> performGetBrkrMultiAcctBalances(String[] accountIds, boolean forceRefresh, IMomTransport.RequestOwner requestOwner) throws MomErrorException
	{
		return decoratedService.performGetBrkrMultiAcctBalances(accountIds, forceRefresh, requestOwner);
	}

	/**
	 * Passes the clear down the chain; the caching subclass overrides this and clears only its own
	 * cache.
	 */
	@Override
	public void clearCache()
	{
		decoratedService.clearCache();
	}
}
