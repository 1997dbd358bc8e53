/*
 * Contract for fetching one bank account's balances, carrying the service path constant and the
 * clearCache call inherited from ICachable.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.bankbalancesservice.GetBankBalancesReply;

public interface IBankBalanceService extends ICachable
{
	public final static String SERVICE_NAME = "Account/BankAcctBal/Service.svc/";


	public abstract GetBankBalancesReply performGetBankBalances(String bankAccountId, boolean offline, IMomTransport.RequestOwner requestOwner);

}
