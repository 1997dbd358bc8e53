/*
 * Wraps a RecordTermsAndCondRequest as an operation on the session-management service path, naming
 * the call "RecordTermsAndCond" with RecordTermsAndCondReply as its reply class; the request owner
 * is handed to the base class constructor unchanged, and the getters give the base class
 * everything else it needs.
 */
package com.fenratia.mobile.service.session.operation;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.service.BaseMomOperation;
import com.fenratia.mobile.service.transport.IMomTransport;

import schwab.mobile.session.sessionmanagementservice.RecordTermsAndCondReply;
import schwab.mobile.session.sessionmanagementservice.RecordTermsAndCondRequest;

public class RecordTermsAndCondOperation extends BaseMomOperation<RecordTermsAndCondReply> {

	/**
	 * Gson writes this field under the JSON key "request"; the stored reference is the caller's
	 * own object.
	 */
	@SerializedName("request")
	private RecordTermsAndCondRequest request;
	
	public RecordTermsAndCondOperation(RecordTermsAndCondRequest request, IMomTransport.RequestOwner owner) {
		super(owner);
		this.request = request;
	}
	
	@Override
	public RecordTermsAndCondRequest getRequest() {
		return request;
	}

	@Override
	public Class<RecordTermsAndCondReply> getReplyClass() {
		return RecordTermsAndCondReply.class;
	}

	@Override
	public String getServiceName() {
		return "Session/SessionManagement/Service.svc/";
	}

	@Override
	public String getOperationName() {
		return "RecordTermsAndCond";
	}
}
