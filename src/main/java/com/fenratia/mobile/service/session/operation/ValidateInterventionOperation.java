/*
 * Wraps a ValidateInterventionRequest as the "ValidateIntervention" call on the session-management
 * service path. Its reply class is LogInReply, the same one the LogIn operation declares, so
 * callers receive a log-in reply type from this call.
 */
package com.fenratia.mobile.service.session.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.session.sessionmanagementservice.LogInReply;
import schwab.mobile.session.sessionmanagementservice.ValidateInterventionRequest;

public class ValidateInterventionOperation extends BaseMomOperation<LogInReply> {

	/**
	 * Gson writes this field under the JSON key "request".
	 */
	@SerializedName("request")
	private ValidateInterventionRequest request;
	
	public ValidateInterventionOperation(ValidateInterventionRequest request, IMomTransport.RequestOwner owner) {
		super(owner);
		this.request = request;
	}
	
	@Override
	public ValidateInterventionRequest getRequest() {
		return request;
	}

	/**
	 * Declared as LogInReply rather than a reply type of its own, matching the class's generic
	 * parameter.
	 */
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
		return "ValidateIntervention";
	}
}
