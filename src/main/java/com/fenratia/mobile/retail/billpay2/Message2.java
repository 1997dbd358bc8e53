/*
 * Holds one message from a reply: a severity Type, a Desc text and a RefNum, each set by Gson and
 * null when its key is missing.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

public class Message2 {
	@SerializedName("Type") private MessageSeverity type;
	@SerializedName("Desc") private String desc;
	@SerializedName("RefNum") private String refNum;

	public Message2() {
	}

	public MessageSeverity getType() {
		return type;
	}

	public String getDesc() {
		return desc;
	}

	public String getRefNum() {
		return refNum;
	}

}
