/*
 * Holds common order fields for a Gson request body. Values are set once in the constructor and
 * read through getters. ReplaceOrderRequest extends this class and appends its own keys to the
 * same JSON object.
 */
package com.fenratia.mobile.trade.order.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.trade.order.PriceType;

public class OrderRequestBase {
	@SerializedName("BrkrAcctId")
	private String brkrAcctId;
	@SerializedName("Symbol")
	private String symbol;
	@SerializedName("Action")
	private OrderAction2 action;
	@SerializedName("Type")
	private PriceType orderType;
	@SerializedName("ContractQuantity")
	private String contractQuantity;
	/**
	 * Action and Timing hold OrderAction2 and OrderTiming instances, so only the registered
	 * constants of those classes should be passed.
	 */
	@SerializedName("Timing")
	private OrderTiming timing;
	@SerializedName("LimitPrice")
	private String limitPrice;
	@SerializedName("StopPrice")
	private String stopPrice;
	@SerializedName("MinQuantity")
	private String minQuantity;
	/**
	 * Always written as a primitive, false by default. Under Gson's defaults, null String and
	 * object fields are left out of the body instead.
	 */
	@SerializedName("AllOrNone")
	private boolean allOrNone;

	/**
	 * Takes ten values in field order. limitPrice, stopPrice and minQuantity are adjacent Strings,
	 * so their positions must match.
	 */
	public OrderRequestBase(String brkrAcctId, String symbol, OrderAction2 action,
			PriceType orderType, String contractQuantity, OrderTiming timing,
			String limitPrice, String stopPrice, String minQuantity, boolean allOrNone) {
		super();
		this.brkrAcctId = brkrAcctId;
		this.symbol = symbol;
		this.action = action;
		this.orderType = orderType;
		this.contractQuantity = contractQuantity;
		this.timing = timing;
		this.limitPrice = limitPrice;
		this.stopPrice = stopPrice;
		this.minQuantity = minQuantity;
		this.allOrNone = allOrNone;
	}

	public String getBrkrAcctId() {
		return brkrAcctId;
	}

	public String getSymbol() {
		return symbol;
	}

	public OrderAction2 getAction() {
		return action;
	}

	public PriceType getOrderType() {
		return orderType;
	}

	public String getContractQuantity() {
		return contractQuantity;
	}

	public OrderTiming getTiming() {
		return timing;
	}

	public String getLimitPrice() {
		return limitPrice;
	}

	public String getStopPrice() {
		return stopPrice;
	}

	public String getMinQuantity() {
		return minQuantity;
	}

	public boolean isAllOrNone() {
		return allOrNone;
	}
	
}
