/*
 * Describes one deposit-status query to the remote deposit service. It pairs an
 * RdcGetDepositStatusRequest with the shared service path, the "RdcGetDepositStatus" operation
 * name and RdcGetDepositStatusReply as the reply type. The request owner is passed to
 * BaseMomOperation.
 */
package com.fenratia.mobile.service.remotedeposit.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetDepositStatusReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetDepositStatusRequest;

public class RdcGetDepositStatusOperation extends BaseMomOperation<RdcGetDepositStatusReply> {
	
	public static final String OPERATION_NAME = "RdcGetDepositStatus";
	@SerializedName("request")
	private RdcGetDepositStatusRequest request;

	public RdcGetDepositStatusOperation(RdcGetDepositStatusRequest request,
			IMomTransport.RequestOwner requestOwner) {
		
		super(requestOwner);
		this.request = request;
	}

	@Override
	public Class<RdcGetDepositStatusReply> getReplyClass() {
		return RdcGetDepositStatusReply.class;
	}

	@Override
	public Request getRequest() {
		return request;
	}

	@Override
	public String getServiceName() {
		return "RemoteDeposit/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}
}
