package com.fenratia.mobile.trade.option.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body that confirms the cancel of an option order: the account, the cancel id the cancel step
 * returned, the order and its symbol.
 */
public class ConfirmOptionOrderCancelRequest {

	@SerializedName("BrkrAcctId")
	private String brkrAcctId;

	@SerializedName("CancelOrderId")
	private String cancelOrderId;

	@SerializedName("OrderId")
	private String orderId;

	@SerializedName("Symbol")
	private String symbol;

	public ConfirmOptionOrderCancelRequest(String brkrAcctId, String cancelOrderId, String orderId, String symbol) {
		this.brkrAcctId = brkrAcctId;
		this.cancelOrderId = cancelOrderId;
		this.orderId = orderId;
		this.symbol = symbol;
	}
}
