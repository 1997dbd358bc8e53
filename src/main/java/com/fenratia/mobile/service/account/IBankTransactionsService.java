/*
 * Contract for bank account history: a first page of transactions for an account and filters,
 * further pages addressed by filters and a bookmark, and the pending transactions for an account.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.bankhistoryservice.Bookmark;
import schwab.mobile.account.bankhistoryservice.Filters;
import schwab.mobile.account.bankhistoryservice.GetBankTransactionsReply;
import schwab.mobile.account.bankhistoryservice.GetPendingBankTransactionsReply;

public interface IBankTransactionsService extends ICachable
{
	public final static String SERVICE_NAME = "Account/BankHistory/Service.svc/";


	public abstract GetBankTransactionsReply performGetBankTransactions(
			String bankAccountId, Filters filters, boolean offline, IMomTransport.RequestOwner requestOwner);

	/**
	 * Unlike the brokerage paging call, which takes a handle, this one takes the filters and
	 * bookmark as separate arguments.
	 */
	public abstract GetBankTransactionsReply performGetMoreBankTransactions(
			String newsSymbol, Filters filters, Bookmark bookmark, IMomTransport.RequestOwner requestOwner);
	
	public abstract GetPendingBankTransactionsReply performGetPendingBankTransactions(String accountId, boolean offline, IMomTransport.RequestOwner requestOwner);

}
