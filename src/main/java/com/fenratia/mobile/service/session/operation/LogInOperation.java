/*
 * Wraps a LogInRequest as an operation whose getters give the base class the request, the
 * LogInReply reply class, the session-management service path and the operation name "LogIn".
 */
package com.fenratia.mobile.service.session.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.session.sessionmanagementservice.LogInReply;
import schwab.mobile.session.sessionmanagementservice.LogInRequest;

public class LogInOperation extends BaseMomOperation<LogInReply> {

	/**
	 * Gson writes this field under the JSON key "request", and the constructor stores the caller's
	 * object by reference.
	 */
	@SerializedName("request")
	private LogInRequest request;
	
	public LogInOperation(LogInRequest request, IMomTransport.RequestOwner owner) {
		super(owner);
		this.request = request;
	}
	
	@Override
	public LogInRequest getRequest() {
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
		return "LogIn";
	}
}
