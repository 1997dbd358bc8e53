package com.fenratia.mobile.trade.orderview.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of GetOrders: the account and the from/to values that select its orders.
 */
public class GetOrdersRequest {

	@SerializedName("BrkrAcctId")
	private String brkrAcctId;

	@SerializedName("From")
	private int from;

	@SerializedName("To")
	private int to;

	public GetOrdersRequest(String brkrAcctId, int from, int to) {
		this.brkrAcctId = brkrAcctId;
		this.from = from;
		this.to = to;
	}
}
