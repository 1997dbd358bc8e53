/*
 * Extends ServiceResponse with a PaymentConfirmation2 under "Result" and a Message2 array under
 * "Messages", filled by Gson and read through getters.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class PaymentResponse extends ServiceResponse {
	
	@SerializedName("Result")
	private PaymentConfirmation2 result;

	@SerializedName("Messages")
    private Message2[] messages;
	
	public PaymentConfirmation2 getResult() {
		return result;
	}

	public Message2[] getMessages() {
		return messages;
	}
}
