/*
 * Contract for account positions, for one brokerage account or for several account ids in one
 * call. The several-account form returns list entries keyed by String, and the internal form
 * returns a single domain-model reply.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.MomErrorException;
import com.fenratia.mobile.service.account.domainmodel.GetMultipleAccountPositionsReply;
import com.fenratia.mobile.service.transport.IMomTransport;

import java.util.List;
import java.util.Map;

import schwab.mobile.account.positionsservice.GetPositionsReply;

public interface IPositionsService extends ICachable
{
	public final static String SERVICE_NAME = "Account/acctPosn/Service.svc/";


	public abstract GetPositionsReply performGetPositions(
			String brokerageAccountId, boolean remote, boolean offline, IMomTransport.RequestOwner requestOwner);

	public abstract List<Map.Entry<String, GetPositionsReply>> performGetMultipleAccountPositions(
			String[] brokerageAccountId, boolean offline, IMomTransport.RequestOwner requestOwner) throws MomErrorException;
	
	
	/**
	 * PositionsService implements this as one request carrying every id in the array.
	 */
	public abstract GetMultipleAccountPositionsReply performInternalGetMultipleAccountPositions(String[] brokerageAccountId, IMomTransport.RequestOwner requestOwner);

}
