/*
 * Extends ServiceResponse with a biller and an array of messages, which Gson fills from the
 * "BillerInfo" and "Messages" keys and which are exposed through getters only.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class BillerInfoResponse extends ServiceResponse {
	
	@SerializedName("BillerInfo")
	private Biller billerInfo;

	@SerializedName("Messages")
    private Message2[] messages;
	
	public Biller getBillerInfo() {
		return billerInfo;
	}

	public Message2[] getMessages() {
		return messages;
	}
}
