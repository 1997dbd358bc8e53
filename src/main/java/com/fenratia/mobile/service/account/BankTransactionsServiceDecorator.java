/*
 * Serves as a base for layering behaviour over another bank transactions service. Every method,
 * clearCache included, simply forwards to the wrapped instance, so a subclass overrides only what
 * it changes. The wrapped service is fixed at construction and kept private, so subclasses reach
 * it through super calls, as the caching subclass does.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.bankhistoryservice.Bookmark;
import schwab.mobile.account.bankhistoryservice.Filters;
import schwab.mobile.account.bankhistoryservice.GetBankTransactionsReply;
import schwab.mobile.account.bankhistoryservice.GetPendingBankTransactionsReply;

public abstract class BankTransactionsServiceDecorator implements IBankTransactionsService
{
	/**
	 * Next service in the chain; the constructor does not check it, so a null here fails on the
	 * first forwarded call.
	 */
	private final IBankTransactionsService decoratedService;

	public BankTransactionsServiceDecorator(IBankTransactionsService decoratedService)
	{
		this.decoratedService = decoratedService;
	}

	@Override
	public GetPendingBankTransactionsReply performGetPendingBankTransactions(String accountId, boolean forceRefresh, IMomTransport.RequestOwner requestOwner)
	{
		return decoratedService.performGetPendingBankTransactions(accountId, forceRefresh, requestOwner);
	}

	@Override
	public GetBankTransactionsReply performGetBankTransactions(String accountId, Filters filters, boolean forceRefresh, IMomTransport.RequestOwner requestOwner)
	{
		return decoratedService.performGetBankTransactions(accountId, filters, forceRefresh, requestOwner);
	}
	@Override
	public GetBankTransactionsReply performGetMoreBankTransactions(String accountId, Filters filters, Bookmark bookmark, IMomTransport.RequestOwner requestOwner)
	{
		return decoratedService.performGetMoreBankTransactions(accountId, filters, bookmark,requestOwner);
	}

	@Override
	public void clearCache()
	{
		decoratedService.clearCache();
	}
}
