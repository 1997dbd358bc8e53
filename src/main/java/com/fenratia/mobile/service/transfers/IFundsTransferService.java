/*
 * Sets out the fund transfer calls: a lookup of transfer account pairs, plus place, change and
 * delete, each taking a request owner. Extending ICachable adds clearCache. SERVICE_NAME holds a
 * service path for these calls.
 */
package com.fenratia.mobile.service.transfers;

import com.fenratia.mobile.service.ICachable;
import com.fenratia.mobile.service.transfers.domainmodel.TransferEntry;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.fundstransferservice.GetTransferAcctPairsReply;
import schwab.mobile.account.fundstransferservice.TransferReply;

public interface IFundsTransferService extends ICachable {
	
	public static final String SERVICE_NAME = "Transfers/Transfer/Service.svc/"; 
	
	/**
	 * forceRefresh lets a caching implementation bypass its stored reply; the plain service
	 * ignores it.
	 */
	public GetTransferAcctPairsReply performGetTransferAcctPairs(boolean forceRefresh, IMomTransport.RequestOwner requestOwner);
	
	public TransferReply performPlaceTransfer(TransferEntry transferEntry, IMomTransport.RequestOwner requestOwner);	
	public TransferReply performChangeTransfer(TransferEntry entry, IMomTransport.RequestOwner requestOwner);
	public TransferReply performDeleteTransfer(TransferEntry transferEntry, IMomTransport.RequestOwner requestOwner);

	
}
