/*
 * Holds a payment history object under the PaymentSummary key, the Messages array and a
 * PendingPaymentsTotal amount. Gson sets all three, and each is null when its key is missing.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;

public class PaymentSummaryResponse extends ServiceResponse {
	@SerializedName("PaymentSummary") private PaymentHistory paymentSummary;
	@SerializedName("Messages") private Message2[] messages;
	@SerializedName("PendingPaymentsTotal") private BigDecimal pendingPaymentsTotal;

	public PaymentSummaryResponse() {
	}

	public PaymentHistory getPaymentSummary() {
		return paymentSummary;
	}

	public Message2[] getMessages() {
		return messages;
	}

	public BigDecimal getPendingPaymentsTotal() {
		return pendingPaymentsTotal;
	}
}
