/*
 * Describes one enrollment call to the remote deposit service. It holds an RdcEnrollRequest, the
 * shared service path and the "RdcEnroll" operation name, and names RdcEnrollReply as the type for
 * the reply. The request owner goes straight to BaseMomOperation.
 */
package com.fenratia.mobile.service.remotedeposit.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.remotedeposit.remotedepositservice.RdcEnrollReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcEnrollRequest;

public class RdcEnrollOperation extends BaseMomOperation<RdcEnrollReply> {
	
	public static final String OPERATION_NAME = "RdcEnroll";
	/**
	 * Serialized under the key "request", the same key the other remote deposit operations use.
	 */
	@SerializedName("request")
	private RdcEnrollRequest request;

	public RdcEnrollOperation(RdcEnrollRequest request,
			IMomTransport.RequestOwner requestOwner) {
		
		super(requestOwner);
		this.request = request;
	}

	@Override
	public Class<RdcEnrollReply> getReplyClass() {
		return RdcEnrollReply.class;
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
