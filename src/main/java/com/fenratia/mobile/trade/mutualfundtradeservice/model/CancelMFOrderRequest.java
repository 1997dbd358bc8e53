/*
 * Body for cancelling a fund order: the broker account id and order id, set once and turned into
 * JSON by Gson.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body for cancelling a fund order.
 */
public class CancelMFOrderRequest {

	@SerializedName("BrkrAcctId")
	private String brkrAcctId;

	@SerializedName("OrderId")
	private String orderId;

	public CancelMFOrderRequest(String brkrAcctId, String orderId) {
		this.brkrAcctId = brkrAcctId;
		this.orderId = orderId;
	}
}
