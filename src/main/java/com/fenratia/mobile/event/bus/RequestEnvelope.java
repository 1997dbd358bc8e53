/*
 * Wraps a request body so Gson writes it under the JSON key Request.
 */
package com.fenratia.mobile.event.bus;

import com.google.gson.annotations.SerializedName;

public class RequestEnvelope<T> {

	@SerializedName("Request")
	private T request;
	
	public RequestEnvelope (T requestEnvelope) {
		request = requestEnvelope;
	}
}
