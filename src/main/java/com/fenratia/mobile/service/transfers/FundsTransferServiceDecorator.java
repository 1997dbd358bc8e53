/*
 * Base for wrappers around an IFundsTransferService. It holds the wrapped service and forwards
 * every interface method to it unchanged. A subclass overrides only the calls it changes and keeps
 * pass-through for the rest, reaching the wrapped behaviour through super calls because the field
 * is private.
 */
package com.fenratia.mobile.service.transfers;

import com.fenratia.mobile.service.transfers.domainmodel.TransferEntry;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.fundstransferservice.GetTransferAcctPairsReply;
import schwab.mobile.account.fundstransferservice.TransferReply;

public abstract class FundsTransferServiceDecorator implements IFundsTransferService {
	
	/**
	 * Set once in the constructor; a null here only fails with NullPointerException on the first
	 * forwarded call.
	 */
	private IFundsTransferService decoratedService;

	public FundsTransferServiceDecorator(IFundsTransferService decoratedService) {
		this.decoratedService = decoratedService;
	}

	@Override
	public GetTransferAcctPairsReply performGetTransferAcctPairs(boolean forceRefresh, IMomTransport.RequestOwner requestOwner) {
		return decoratedService.performGetTransferAcctPairs(forceRefresh, requestOwner);
	}
	
	@Override
	public TransferReply performPlaceTransfer(TransferEntry transferEntry, IMomTransport.RequestOwner requestOwner) {
		return decoratedService.performPlaceTransfer(transferEntry, requestOwner);
	}
	
	@Override
	public TransferReply performChangeTransfer(TransferEntry transferEntry, IMomTransport.RequestOwner requestOwner) {
		return decoratedService.performChangeTransfer(transferEntry, requestOwner);
	}
	
	@Override
	public TransferReply performDeleteTransfer(TransferEntry transferEntry, IMomTransport.RequestOwner requestOwner) {
		return decoratedService.performDeleteTransfer(transferEntry, requestOwner);
	}
	
	@Override
	public void clearCache() {
		decoratedService.clearCache();
	}
}
