/*
 * Wraps a BillerPaymentRequest under the "Request" key; with no setter, Gson fills it by
 * reflection.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

public class RequestEnvelope {

	@SerializedName("Request")
	private BillerPaymentRequest request;

	public BillerPaymentRequest getRequest() {
		return request;
	}
}
