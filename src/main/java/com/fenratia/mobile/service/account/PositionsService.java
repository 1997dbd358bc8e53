/*
 * Sends position requests straight to the transport: the single-account and internal multi-account
 * calls each build a request, wrap it in the matching operation with the request owner, and return
 * the transport's reply. The remote and offline flags do not change the request. No state is kept
 * beyond the transport, so clearCache has nothing to clear.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.MomErrorException;
import com.fenratia.mobile.service.account.domainmodel.GetMultipleAccountPositionsReply;
import com.fenratia.mobile.service.account.operation.GetMultipleAccountPositionsOperation;
import com.fenratia.mobile.service.account.operation.GetPositionsOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.util.List;
import java.util.Map;

import schwab.mobile.account.positionsservice.GetMultipleAccountPositionsRequest;
import schwab.mobile.account.positionsservice.GetPositionsReply;
import schwab.mobile.account.positionsservice.GetPositionsRequest;

public class PositionsService implements IPositionsService 
{
	/**
	 * Final, so the transport chosen at construction is used for every call.
	 */
	private final IMomTransport transport;

	public PositionsService(IMomTransport inTransport) 
	{
		transport = inTransport;
	}

	@Override
	public void clearCache() 
	{
		
	}

	@Override
	public GetPositionsReply performGetPositions(
			String brokerageAccountId, boolean remote, boolean offline,
			IMomTransport.RequestOwner requestOwner) {
		GetPositionsRequest request = new GetPositionsRequest(brokerageAccountId);
		GetPositionsOperation operation = new GetPositionsOperation(request, requestOwner);
		return transport.sendRequest(operation);
	}

	@Override
	public GetMultipleAccountPositionsReply performInternalGetMultipleAccountPositions(
			String[] brokerageAccountIds, IMomTransport.RequestOwner requestOwner) 
	{
		// All ids go into one request rather than one request per account.
		GetMultipleAccountPositionsRequest request = new GetMultipleAccountPositionsRequest(brokerageAccountIds);
		GetMultipleAccountPositionsOperation operation = new GetMultipleAccountPositionsOperation(request, requestOwner);
		// A reply of another type throws ClassCastException on return. A null
		// result passes through as null.
		return transport.sendRequest(operation);
	}

	@Override
	public List<Map.Entry<String, GetPositionsReply>> performGetMultipleAccountPositions(
			String[] brokerageAccountId, boolean offline, IMomTransport.RequestOwner requestOwner)
			throws MomErrorException {
		return null;
	}

	
}
