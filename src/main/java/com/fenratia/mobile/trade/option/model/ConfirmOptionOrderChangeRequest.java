package com.fenratia.mobile.trade.option.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body that confirms a previewed option order change: the account and the order id.
 */
public class ConfirmOptionOrderChangeRequest {

	@SerializedName("BrkrAcctId")
	private String brkrAcctId;

	@SerializedName("OrderId")
	private String orderId;

	public ConfirmOptionOrderChangeRequest(String brkrAcctId, String orderId) {
		this.brkrAcctId = brkrAcctId;
		this.orderId = orderId;
	}
}
