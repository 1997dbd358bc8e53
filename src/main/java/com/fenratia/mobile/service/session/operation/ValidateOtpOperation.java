/*
 * Wraps a ValidateOtpRequest as the "ValidateOtp" call on the session-management service path,
 * declaring LogInReply as its reply class just as the LogIn and ValidateIntervention operations
 * do; the owner is passed to the base constructor.
 */
package com.fenratia.mobile.service.session.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.session.sessionmanagementservice.LogInReply;
import schwab.mobile.session.sessionmanagementservice.ValidateOtpRequest;

public class ValidateOtpOperation extends BaseMomOperation<LogInReply> {

	/**
	 * Gson writes this field under the JSON key "request".
	 */
	@SerializedName("request")
	private ValidateOtpRequest request;
	
	public ValidateOtpOperation(ValidateOtpRequest request, IMomTransport.RequestOwner owner) {
		super(owner);
		this.request = request;
	}
	
	@Override
	public ValidateOtpRequest getRequest() {
		return request;
	}

	@Override
	public Class<LogInReply> getReplyClass() {
		return LogInReply.class;
	}

	@Override
	public String getServiceName() {
		return "Session/SessionManagement/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return "ValidateOtp";
	}
}
