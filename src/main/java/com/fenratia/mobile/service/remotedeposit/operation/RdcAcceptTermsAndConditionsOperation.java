/*
 * Describes one accept-terms call to the remote deposit service. It keeps the request, returns the
 * service path and the operation name, and names RdcAcceptTermsAndConditionsReply as the reply
 * type. The request owner is handed to BaseMomOperation unchanged.
 */
package com.fenratia.mobile.service.remotedeposit.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.common.Request;
import schwab.mobile.remotedeposit.remotedepositservice.RdcAcceptTermsAndConditionsReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcAcceptTermsAndConditionsRequest;

public class RdcAcceptTermsAndConditionsOperation extends BaseMomOperation<RdcAcceptTermsAndConditionsReply> {
	
	public static final String OPERATION_NAME = "RdcAcceptTermsAndConditions";
	/**
	 * Gson writes and reads this field under the key "request", whatever the Java field name is.
	 */
	@SerializedName("request")
	private RdcAcceptTermsAndConditionsRequest request;

	public RdcAcceptTermsAndConditionsOperation(
			RdcAcceptTermsAndConditionsRequest request, IMomTransport.RequestOwner requestOwner) {
		
		super(requestOwner);
		this.request = request;
	}

	@Override
	public Class<RdcAcceptTermsAndConditionsReply> getReplyClass() {
		return RdcAcceptTermsAndConditionsReply.class;
	}

	@Override
	public Request getRequest() {
		return request;
	}

	@Override
	public String getServiceName() {
		// RdcDepositOperation, RdcEnrollOperation and both status operations return this same
		// path, so only OPERATION_NAME tells these calls apart.
		return "RemoteDeposit/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return OPERATION_NAME;
	}
}
