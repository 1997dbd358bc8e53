/*
 * Holds only the Messages array of a reply, and it is the payload type that BillPayResult carries.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class MessagesResponse extends ServiceResponse {
	@SerializedName("Messages") private Message2[] messages;

	public MessagesResponse() {
	}

	public Message2[] getMessages() {
		return messages;
	}
}
