/*
 * Describes one enrollment-status query to the remote deposit service. It holds an
 * RdcGetEnrollmentStatusRequest and reports the shared service path, the "RdcGetEnrollmentStatus"
 * operation name and RdcGetEnrollmentStatusReply as the reply type. The request owner goes to
 * BaseMomOperation.
 */
package com.fenratia.mobile.service.remotedeposit.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetEnrollmentStatusReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetEnrollmentStatusRequest;

public class RdcGetEnrollmentStatusOperation extends BaseMomOperation<RdcGetEnrollmentStatusReply> {
	
	public static final String OPERATION_NAME = "RdcGetEnrollmentStatus";
	/**
	 * Gson reads and writes this field under the key "request".
	 */
	@SerializedName("request")
	private RdcGetEnrollmentStatusRequest request;

	public RdcGetEnrollmentStatusOperation(
			RdcGetEnrollmentStatusRequest request, IMomTransport.RequestOwner requestOwner) {
		
		super(requestOwner);
		this.request = request;
	}

	@Override
	public Class<RdcGetEnrollmentStatusReply> getReplyClass() {
		return RdcGetEnrollmentStatusReply.class;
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
