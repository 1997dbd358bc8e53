/*
 * Wraps a single PaymentConfirmation under the Result key together with the reply's Messages.
 * Either field is null when its key is absent.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class PaymentConfirmationResponse extends ServiceResponse {
	@SerializedName("Result") private PaymentConfirmation result;
	@SerializedName("Messages") private Message2[] messages;

	public PaymentConfirmation getResult() {
		return result;
	}

	public Message2[] getMessages() {
		return messages;
	}
}
