/*
 * Builds bank transaction history requests and sends each one synchronously through the injected
 * transport, returning the transport's reply unchanged. Each fetch method sets the account id on a
 * new request. It copies optional filters or a bookmark only when they are non-null, then wraps
 * the request in its matching operation with the request owner. Apart from the transport, no state
 * is kept. The forceRefresh flag is therefore unused at this layer, and caching is layered on by
 * wrapping an instance in a decorator such as BankTransactionsServiceCaching.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.account.operation.GetBankMoreTransactionsOperation;
import com.fenratia.mobile.service.account.operation.GetBankPendingTransactionsOperation;
import com.fenratia.mobile.service.account.operation.GetBankTransactionsOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.bankhistoryservice.Bookmark;
import schwab.mobile.account.bankhistoryservice.Filters;
import schwab.mobile.account.bankhistoryservice.GetBankTransactionsReply;
import schwab.mobile.account.bankhistoryservice.GetBankTransactionsRequest;
import schwab.mobile.account.bankhistoryservice.GetMoreBankTransactionsRequest;
import schwab.mobile.account.bankhistoryservice.GetPendingBankTransactionsReply;
import schwab.mobile.account.bankhistoryservice.GetPendingBankTransactionsRequest;

public class BankTransactionsService implements IBankTransactionsService
{
	private IMomTransport transport;

	public BankTransactionsService(IMomTransport transport)
	{
		this.transport = transport;
	}

	@Override
	public GetPendingBankTransactionsReply performGetPendingBankTransactions(String accountId, boolean forceRefresh, IMomTransport.RequestOwner requestOwner)
	{
		GetPendingBankTransactionsRequest request = new GetPendingBankTransactionsRequest();
		request.setBankAcctId(accountId);

		// forceRefresh is not read here, so every call reaches the transport whatever its value.
		GetBankPendingTransactionsOperation operation = new GetBankPendingTransactionsOperation(request, requestOwner);
		return transport.sendRequest(operation);
	}

	@Override
	public GetBankTransactionsReply performGetBankTransactions(String accountId, Filters filters, boolean forceRefresh, IMomTransport.RequestOwner requestOwner)
	{
		GetBankTransactionsRequest request = new GetBankTransactionsRequest();
		request.setBankAcctId(accountId);
		// A null filters argument leaves the request's filters unset instead of explicitly setting
		// them to null.
		if (filters != null)
		{
			request.setFilters(filters);
		}

		GetBankTransactionsOperation operation = new GetBankTransactionsOperation(request, requestOwner);
		return transport.sendRequest(operation);
	}
	@Override
	public GetBankTransactionsReply performGetMoreBankTransactions(String accountId,Filters filters, Bookmark bookmark, IMomTransport.RequestOwner requestOwner)
	{
		GetMoreBankTransactionsRequest request = new GetMoreBankTransactionsRequest();
		request.setBankAcctId(accountId);
		if(filters != null)
		{
			request.setFilters(filters);
		}
		// Filters and bookmark are checked separately, so a caller may send either, both or
		// neither.
		if(bookmark != null)
		{
			request.setBookmark(bookmark);
		}
		GetBankMoreTransactionsOperation operation = new GetBankMoreTransactionsOperation(request, requestOwner);
		return transport.sendRequest(operation);
	}
	/**
	 * Nothing is held at this layer, so there is nothing to clear.
	 */
	@Override
	public void clearCache()
	{

	}
}
