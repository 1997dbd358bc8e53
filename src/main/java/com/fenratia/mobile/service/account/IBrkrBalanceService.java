/*
 * Contract for brokerage balances of one account or of several at once. The several-account form
 * returns a list pairing each String key with a balances reply and may throw MomErrorException.
 * The internal form returns one combined reply type from the domain model.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.MomErrorException;
import com.fenratia.mobile.service.account.domainmodel.GetBrkrMultiAcctBalancesReply;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.util.List;
import java.util.Map;

import schwab.mobile.account.brkrbalancesservice.GetBrkrBalancesReply;

public interface IBrkrBalanceService extends ICachable
{
	public final static String SERVICE_NAME = "Account/BrkrAcctBal/Service.svc/";


	public abstract GetBrkrBalancesReply performGetBrkrBalances(
			String brokerageAccountId, boolean remote, boolean offline, IMomTransport.RequestOwner requestOwner);

	public abstract List<Map.Entry<String, GetBrkrBalancesReply>> performGetBrkrMultiAcctBalances(
			String[] accountIds, boolean offline, IMomTransport.RequestOwner owner) throws MomErrorException;
	
	public abstract GetBrkrMultiAcctBalancesReply performInternalGetBrkrMultiAcctBalances(String[] accountIds, IMomTransport.RequestOwner owner);
}
