package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body for confirming the cancel of a fund order.
 */
public class ConfirmMFOrderCancelRequest {

	@SerializedName("BrkrAcctId")
	private String brkrAcctId;

	@SerializedName("OrderId")
	private String orderId;

	public ConfirmMFOrderCancelRequest(String brkrAcctId, String orderId) {
		this.brkrAcctId = brkrAcctId;
		this.orderId = orderId;
	}
}
