/*
 * Sends fund transfer calls straight over the injected transport, with no caching. Each method
 * wraps a request in its matching operation object, tags it with the caller's request owner, and
 * returns whatever transport.sendRequest yields. Errors or a null reply are passed back to the
 * caller unchanged. A decorator can wrap this class to add behaviour such as caching.
 */
package com.fenratia.mobile.service.transfers;

import com.google.inject.Inject;
import com.fenratia.mobile.service.transfers.domainmodel.TransferEntry;
import com.fenratia.mobile.service.transfers.operation.ChangeTransferOperation;
import com.fenratia.mobile.service.transfers.operation.DeleteTransferOperation;
import com.fenratia.mobile.service.transfers.operation.GetTransferAcctPairsOperation;
import com.fenratia.mobile.service.transfers.operation.PlaceTransferOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.fundstransferservice.GetTransferAcctPairsReply;
import schwab.mobile.account.fundstransferservice.GetTransferAcctPairsRequest;
import schwab.mobile.account.fundstransferservice.TransferReply;

public class FundsTransferService implements IFundsTransferService {
	
	private final static String TAG = FundsTransferService.class.getName();
	/**
	 * Set once by the injector; every call in this class goes through it.
	 */
	private final IMomTransport transport;
	
	@Inject
	public FundsTransferService(IMomTransport transport) {
		this.transport = transport;
	}
	
	@Override
	public GetTransferAcctPairsReply performGetTransferAcctPairs(boolean forceRefresh, IMomTransport.RequestOwner requestOwner) {
		GetTransferAcctPairsRequest request = new GetTransferAcctPairsRequest();
		GetTransferAcctPairsOperation operation = new GetTransferAcctPairsOperation(request, requestOwner);
		return transport.sendRequest(operation);
	}
	
	
	@Override
	public TransferReply performPlaceTransfer(TransferEntry transferEntry, IMomTransport.RequestOwner requestOwner) {
		// The request is taken from the entry, so a null transferEntry throws NullPointerException
		// before anything is sent. Change and delete follow the same pattern and differ only in
		// the operation class.
		PlaceTransferOperation operation = new PlaceTransferOperation(transferEntry.getRequest(), requestOwner);
		return transport.sendRequest(operation);
	}
	
	@Override
	public TransferReply performChangeTransfer(TransferEntry transferEntry, IMomTransport.RequestOwner requestOwner) {
		ChangeTransferOperation operation = new ChangeTransferOperation(transferEntry.getRequest(), requestOwner);
		return transport.sendRequest(operation);
	}
	
	@Override
	public TransferReply performDeleteTransfer(TransferEntry transferEntry, IMomTransport.RequestOwner requestOwner) {
		DeleteTransferOperation operation = new DeleteTransferOperation(transferEntry.getRequest(), requestOwner);
		return transport.sendRequest(operation);
	}
	
	@Override
	public void clearCache() {
		// No Caching in Base Implementation.
	}
}
