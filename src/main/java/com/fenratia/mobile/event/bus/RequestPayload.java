/*
 * Same wrapper as RequestEnvelope, but Gson writes the key in lower case: request.
 */
package com.fenratia.mobile.event.bus;

import com.google.gson.annotations.SerializedName;

public class RequestPayload<T> {

	@SerializedName("request")
	private T request;
	
	public RequestPayload (T requestPayload) {
		request = requestPayload;
	}
}
