/*
 * Extends ServiceResponse with a ModelPaymentResult under "Result" and a Message2 array under
 * "Messages", both set by Gson and read through getters.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class PaymentModelResponse extends ServiceResponse {
	
	@SerializedName("Result")
	private ModelPaymentResult result;

	@SerializedName("Messages")
    private Message2[] messages;
	
	public ModelPaymentResult getResult() {
		return result;
	}

	public Message2[] getMessages() {
		return messages;
	}
}
