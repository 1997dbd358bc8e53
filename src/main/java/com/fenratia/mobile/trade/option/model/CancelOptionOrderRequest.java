package com.fenratia.mobile.trade.option.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body that asks to cancel an open option order: the account, the order and its description.
 */
public class CancelOptionOrderRequest {

	@SerializedName("BrkrAcctId")
	private String brkrAcctId;

	@SerializedName("OrderId")
	private String orderId;

	@SerializedName("Description")
	private String description;

	public CancelOptionOrderRequest(String brkrAcctId, String orderId, String description) {
		this.brkrAcctId = brkrAcctId;
		this.orderId = orderId;
		this.description = description;
	}
}
