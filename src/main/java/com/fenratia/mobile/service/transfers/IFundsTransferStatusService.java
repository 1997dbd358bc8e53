/*
 * Sets out reading funds transfer status: one call returning the transfer list for a request
 * owner, plus a service path constant.
 */
package com.fenratia.mobile.service.transfers;

import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.account.fundstransferstatusservice.GetFundsTransfersReply;

public interface IFundsTransferStatusService {
	
	public static final String SERVICE_NAME = "Transfers/Status/Service.svc/"; 

	public GetFundsTransfersReply performGetFundsTransfers(IMomTransport.RequestOwner requestOwner);	
	
}
