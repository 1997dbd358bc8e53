/*
 * Sends brokerage balance requests through the injected transport, either for one account or for
 * several accounts in one request. The multi-account path first fetches the raw reply and turns
 * any error in it into a MomErrorException. Otherwise it flattens the per-account results into a
 * list of account id and balance reply pairs, in the order the reply holds them. prefetch and
 * forceRefresh are not used here; BrkrBalanceServiceCaching reads them. Nothing is cached, so
 * clearCache does nothing.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.common.AbstractExpiringCache;
import com.fenratia.mobile.service.MomErrorException;
import com.fenratia.mobile.service.account.domainmodel.GetBrkrMultiAcctBalancesReply;
import com.fenratia.mobile.service.account.operation.GetBrkrBalancesOperation;
import com.fenratia.mobile.service.account.operation.GetBrkrMultiAcctBalancesOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import schwab.mobile.account.brkrbalancesservice.GetBrkrBalancesReply;
import schwab.mobile.account.brkrbalancesservice.GetBrkrBalancesRequest;
import schwab.mobile.account.brkrbalancesservice.GetBrkrMultiAcctBalancesReply1;
import schwab.mobile.account.brkrbalancesservice.GetBrkrMultiAcctBalancesRequest;

public class BrkrBalanceService implements IBrkrBalanceService
{
	private final IMomTransport transport;

	public BrkrBalanceService(IMomTransport transport)
	{
		this.transport = transport;
	}

	@Override
	public GetBrkrBalancesReply performGetBrkrBalances(String accountId, boolean prefetch, boolean forceRefresh, IMomTransport.RequestOwner requestOwner)
	{
		GetBrkrBalancesRequest request = new GetBrkrBalancesRequest();
		request.setBrkrAcctId(accountId);
		// prefetch and forceRefresh are ignored; the request carries only the account id.
		GetBrkrBalancesOperation operation = new GetBrkrBalancesOperation(request, requestOwner);
		return transport.sendRequest(operation);
	}

	@Override
	public GetBrkrMultiAcctBalancesReply performInternalGetBrkrMultiAcctBalances(String[] accountIds, IMomTransport.RequestOwner requestOwner)
	{
		GetBrkrMultiAcctBalancesRequest request = new GetBrkrMultiAcctBalancesRequest();
		request.setBrkrAcctIds(accountIds);
		GetBrkrMultiAcctBalancesOperation operation = new GetBrkrMultiAcctBalancesOperation(request, requestOwner);
		return transport.sendRequest(operation);
	}

	@Override
	public List<Map.Entry<String, GetBrkrBalancesReply>> performGetBrkrMultiAcctBalances(String[] accountIds, boolean forceRefresh, IMomTransport.RequestOwner requestOwner) throws MomErrorException
	{
		// Called on this object, so by normal dispatch an override of
		// performInternalGetBrkrMultiAcctBalances in a subclass would be used here.
		GetBrkrMultiAcctBalancesReply reply = performInternalGetBrkrMultiAcctBalances(accountIds, requestOwner);
		schwab.mobile.common.Error error = reply.getError();
		// An error reply is thrown rather than returned, so on error no list is produced at all.
		if(error != null)
		      throw new MomErrorException(error);
		GetBrkrMultiAcctBalancesReply1[] balances = reply.getBrkrBalancesReply1S();
		// Sized to the result count; each result becomes exactly one entry, so duplicate ids in
		// the reply produce duplicate entries.
		List<Map.Entry<String, GetBrkrBalancesReply>> values = new ArrayList<Map.Entry<String, GetBrkrBalancesReply>>(balances.length);
		for(GetBrkrMultiAcctBalancesReply1 balance :  balances)
		{
			// The cache's MapEntry type is used here only as a plain key/value pair of account id
			// and its balance reply.
			values.add(new AbstractExpiringCache.MapEntry<String, GetBrkrBalancesReply>(balance.getBrkrAcctId(), balance.getReply()));
		}

		return values;
	}

	/**
	 * Nothing is held at this layer, so there is nothing to clear.
	 */
	@Override
	public void clearCache()
	{
	}
}
