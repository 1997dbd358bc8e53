/*
 * Fetches the funds transfer list. It wraps a new, empty GetFundsTransfersRequest in its operation
 * with the caller's owner and returns the transport's reply as is, with no caching or error
 * handling in this class.
 */
package com.fenratia.mobile.service.transfers;

import com.google.inject.Inject;
import com.fenratia.mobile.service.transfers.operation.GetFundsTransfersOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.fundstransferstatusservice.GetFundsTransfersReply;
import schwab.mobile.account.fundstransferstatusservice.GetFundsTransfersRequest;

public class FundsTransferStatusService implements IFundsTransferStatusService {
	
	@SuppressWarnings("unused")
	private final static String TAG = FundsTransferStatusService.class.getName();
	private final IMomTransport transport;
	
	@Inject
	public FundsTransferStatusService(IMomTransport transport) {
		this.transport = transport;
	}

	@Override
	public GetFundsTransfersReply performGetFundsTransfers(IMomTransport.RequestOwner requestOwner) {
		// The request carries no fields set here, so each call asks for the same list.
		GetFundsTransfersRequest request = new GetFundsTransfersRequest();
		GetFundsTransfersOperation operation = new GetFundsTransfersOperation(request, requestOwner);
		return transport.sendRequest(operation);
	}
}
