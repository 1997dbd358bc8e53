/*
 * Wraps a LogOutRequest as an operation on the same session-management service path as LogIn,
 * naming the call "LogOut" and declaring LogOutReply as its reply class, all supplied to the base
 * class through the overridden getters.
 */
package com.fenratia.mobile.service.session.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.session.sessionmanagementservice.LogOutReply;
import schwab.mobile.session.sessionmanagementservice.LogOutRequest;

public class LogOutOperation extends BaseMomOperation<LogOutReply> {

	/**
	 * Gson writes this field under the JSON key "request"; the owner goes to the base constructor
	 * and only the request is kept here.
	 */
	@SerializedName("request")
	private LogOutRequest request;
	
	public LogOutOperation(LogOutRequest request, IMomTransport.RequestOwner owner) {
		super(owner);
		this.request = request;
	}
	
	@Override
	public LogOutRequest getRequest() {
		return request;
	}

	@Override
	public Class<LogOutReply> getReplyClass() {
		return LogOutReply.class;
	}

	@Override
	public String getServiceName() {
		return "Session/SessionManagement/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return "LogOut";
	}
}
