/*
 * Extends ServiceResponse with the Messages array of Message2, which is null when the response has
 * no such key.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class PaymentMessagesResponse extends ServiceResponse {

	@SerializedName("Messages")
	private Message2[] messages;

	public Message2[] getMessages() {
		return messages;
	}
}
