/*
 * Wraps a RequestEnvelope under the Result key together with the reply's Messages. Both fields are
 * set by Gson and are null when their keys are absent.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

/**
 * The superclass is written out in full rather than imported, but it is the same ServiceResponse
 * that the other response classes in this package extend.
 */
public class RequestEnvelopeResponse extends com.fenratia.mobile.domainmodel.common.ServiceResponse {
	@SerializedName("Result") private RequestEnvelope result;
	@SerializedName("Messages") private Message2[] messages;

	public RequestEnvelopeResponse() {
	}

	public RequestEnvelope getResult() {
		return result;
	}

	public Message2[] getMessages() {
		return messages;
	}

}
