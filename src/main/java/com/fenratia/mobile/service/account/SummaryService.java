package com.fenratia.mobile.service.account;

import com.fenratia.mobile.service.account.operation.GetAccountHeaderOperation;
import com.fenratia.mobile.service.account.operation.GetSummaryOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.summaryservice.GetAcctHeaderReply;
import schwab.mobile.account.summaryservice.GetAcctHeaderRequest;
import schwab.mobile.account.summaryservice.GetSummaryReply;
import schwab.mobile.account.summaryservice.GetSummaryRequest;

/**
 * Basic, non-cached version of the GetSummary service.
 */
public class SummaryService implements ISummaryService {
	/**
	 * Every request goes straight out through this transport, with no caching at this level.
	 */
	private final IMomTransport transport;

	/**
	 * Construct summary service.
	 * @param transport Transport used to send the requests.
	 */
	public SummaryService(final IMomTransport transport) {
		this.transport = transport;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void clearCache() {
		// nothing to do, no cache
	}

	/**
	 * Invokes service to retrieve GetSummary data.
	 *
	 * @param forceRefresh Indicate whether a force refresh needs to be done for the data.
	 * @param requestOwner  Owner of the request.
	 * @return Data response for GetSummary.
	 */
	@Override
	public GetSummaryReply performGetSummary(boolean forceRefresh, final IMomTransport.RequestOwner requestOwner) {
		// forceRefresh is unused here, because this class keeps no cache and every call hits the
		// transport. The request carries no parameters.
		GetSummaryRequest request = new GetSummaryRequest();
		GetSummaryOperation operation = new GetSummaryOperation(request, requestOwner);
		return transport.sendRequest(operation);
	}

	/**
	 * Invokes service to retrieve GetAcctHeader data.
	 *
	 * @param brkrAcctId Account ID to fetch account header information for.
	 * @param requestOwner  Owner of the request.
	 * @return Account header response.
	 */
	@Override
	public GetAcctHeaderReply performGetAccountHeader(String brkrAcctId, final IMomTransport.RequestOwner requestOwner) {
		// The request carries only the account id, and each call is sent anew.
		GetAcctHeaderRequest request = new GetAcctHeaderRequest(brkrAcctId);
		GetAccountHeaderOperation operation = new GetAccountHeaderOperation(request, requestOwner);
		return transport.sendRequest(operation);
	}
}
