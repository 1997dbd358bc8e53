/*
 * Holds the merchant list and messages that Gson reads from the Merchants and Messages keys.
 * Either array is null when its key is absent.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class MerchantsResponse extends ServiceResponse {
	@SerializedName("Merchants") private Merchant[] merchants;
	@SerializedName("Messages") private Message2[] messages;

	public MerchantsResponse() {
	}

	public Merchant[] getMerchants() {
		return merchants;
	}

	public Message2[] getMessages() {
		return messages;
	}
}
