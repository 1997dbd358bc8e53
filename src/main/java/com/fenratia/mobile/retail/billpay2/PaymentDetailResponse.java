/*
 * Holds one PaymentSummary under the PaymentDetail key plus the Messages array. Gson fills both
 * fields, and code can later replace the messages.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class PaymentDetailResponse extends ServiceResponse {
	@SerializedName("PaymentDetail") private PaymentSummary paymentDetail;
	@SerializedName("Messages") private Message2[] messages;

	public PaymentDetailResponse() {
	}

	public PaymentSummary getPaymentDetail() {
		return paymentDetail;
	}

	public Message2[] getMessages() {
		return messages;
	}

	/**
	 * The only setter in the class. It stores the given array reference and discards the messages
	 * that were parsed before.
	 */
	public void setMessages(Message2[] messages) {
		this.messages = messages;
	}

}
