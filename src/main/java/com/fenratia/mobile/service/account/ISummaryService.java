/*
 * Contract for the account summary, which takes no account id, and for the header of one brokerage
 * account; both calls take a request owner, and clearCache comes from ICachable.
 */
package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.summaryservice.GetAcctHeaderReply;
import schwab.mobile.account.summaryservice.GetSummaryReply;

public interface ISummaryService extends ICachable
{
	public final static String SERVICE_NAME = "Account/Summary/Service.svc/";

	public GetSummaryReply performGetSummary(boolean offline, IMomTransport.RequestOwner requestOwner);

	public GetAcctHeaderReply performGetAccountHeader(
			String brokerageAccountId, IMomTransport.RequestOwner requestOwner);
}
