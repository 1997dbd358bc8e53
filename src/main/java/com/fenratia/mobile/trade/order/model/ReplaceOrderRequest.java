/*
 * Adds two Strings to the common order body, serialised by Gson under OrigOrderId and
 * OrigLeavesQuantity alongside the inherited fields.
 */
package com.fenratia.mobile.trade.order.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.trade.order.PriceType;

public class ReplaceOrderRequest extends OrderRequestBase {
	@SerializedName("OrigOrderId")
	private String origOrderId;
	@SerializedName("OrigLeavesQuantity")
	private String origLeavesQuantity;

	/**
	 * Takes the ten base values in OrderRequestBase's order, then origOrderId and
	 * origLeavesQuantity. Those two are adjacent Strings, so their order matters.
	 */
	public ReplaceOrderRequest(String brkrAcctId, String symbol,
			OrderAction2 action,
			PriceType orderType, String contractQuantity, OrderTiming timing,
			String limitPrice, String stopPrice, String minQuantity, boolean allOrNone, String origOrderId, String origLeavesQuantity) {
		super(brkrAcctId, symbol, action, orderType, contractQuantity,
				timing, limitPrice, stopPrice, minQuantity, allOrNone);
		this.origOrderId = origOrderId;
		this.origLeavesQuantity = origLeavesQuantity;
	}

	public String getOrigOrderId() {
		return origOrderId;
	}

	public String getOrigLeavesQuantity() {
		return origLeavesQuantity;
	}
	
}
