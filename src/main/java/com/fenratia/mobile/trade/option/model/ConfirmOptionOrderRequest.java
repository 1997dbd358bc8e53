package com.fenratia.mobile.trade.option.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body that confirms a previewed option order: the account and the order id.
 */
public class ConfirmOptionOrderRequest {

	@SerializedName("BrkrAcctId")
	private String brkrAcctId;

	@SerializedName("OrderId")
	private String orderId;

	public ConfirmOptionOrderRequest(String brkrAcctId, String orderId) {
		this.brkrAcctId = brkrAcctId;
		this.orderId = orderId;
	}
}
