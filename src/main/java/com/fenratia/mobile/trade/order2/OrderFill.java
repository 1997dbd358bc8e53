/*
 * Describes one fill event of an order, read by Gson from the oEvents array of an order detail;
 * every value, including quantity, price and dates, stays as the text the service sent, with no
 * parsing or checks here.
 */
package com.fenratia.mobile.trade.order2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderFill implements Serializable {

	@SerializedName("act")
	private String action;

	@SerializedName("qty")
	private String quantity;

	@SerializedName("qtyUnit")
	private String quantityUnit;

	@SerializedName("faceVal")
	private String faceValue;

	@SerializedName("execPrice")
	private String executionPrice;

	@SerializedName("settleDt")
	private String settleDate;

	@SerializedName("fillTs")
	private String fillTimestamp;

	public String getAction() {
		return action;
	}

	/**
	 * Only action and quantity have setters; the other fields have none here.
	 */
	public void setAction(String action) {
		this.action = action;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getQuantityUnit() {
		return quantityUnit;
	}

	public String getFaceValue() {
		return faceValue;
	}

	public String getExecutionPrice() {
		return executionPrice;
	}

	public String getSettleDate() {
		return settleDate;
	}

	public String getFillTimestamp() {
		return fillTimestamp;
	}
}
