/*
 * Holds the fields of an order as a Gson request body. Each field is written under the PascalCase
 * key in its annotation. Values are set only in the constructor, and there are no setters, so an
 * instance cannot change after it is built.
 */
package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.trade.order.PriceType;

public class OrderRequest {
	@SerializedName("BrkrAcctId")
	private String brkrAcctId;
	@SerializedName("Symbol")
	private String symbol;
	@SerializedName("Action")
	private OrderSide action;
	@SerializedName("Type")
	private PriceType orderType;
	/**
	 * Quantity, prices and the quantity fields below are Strings, so Gson writes them as JSON
	 * strings exactly as the caller formatted them, with no numeric conversion here.
	 */
	@SerializedName("Quantity")
	private String quantity;
	/**
	 * Boxed, unlike allOrNone and doNotReduce. With Gson's default settings a null here is left
	 * out of the JSON, while the primitive flags are always written, as false when unset.
	 */
	@SerializedName("ReinvestDividend")
	private Boolean reinvestDividend;
	@SerializedName("Timing")
	private TimeInForce timing;
	@SerializedName("LimitPrice")
	private String limitPrice;
	@SerializedName("StopPrice")
	private String stopPrice;
	@SerializedName("MinQuantity")
	private String minQuantity;
	@SerializedName("AllOrNone")
	private boolean allOrNone;
	@SerializedName("DoNotReduce")
	private boolean doNotReduce;
	@SerializedName("CBMethod")
	private CostBasisMethod cbMethod; 
	/**
	 * A null id is omitted from the body under Gson's defaults, the same as the other boxed or
	 * object fields.
	 */
	@SerializedName("ItemIssueId")
	private Long itemIssueId;
	@SerializedName("OrigOrderQy")
	private String origOrderQy;
	@SerializedName("UpdatedOrderQy")
	private String updatedOrderQy;
	@SerializedName("PartiallySettledInd")
	private Boolean partiallySettledInd;
	
	/**
	 * Takes all seventeen values in field order. quantity, limitPrice, stopPrice and minQuantity
	 * are adjacent Strings, as are origOrderQy and updatedOrderQy, so swapping any of them
	 * compiles and sends the wrong value under the wrong key.
	 */
	public OrderRequest(String brkrAcctId, String symbol, OrderSide action,
			PriceType orderType, String quantity, Boolean reinvestDividend,
			TimeInForce timing, String limitPrice, String stopPrice,
			String minQuantity, boolean allOrNone, boolean doNotReduce,
			CostBasisMethod cbMethod, Long itemIssueId, String origOrderQy, String updatedOrderQy, Boolean partiallySettledInd) {
		super();
		this.brkrAcctId = brkrAcctId;
		this.symbol = symbol;
		this.action = action;
		this.orderType = orderType;
		this.quantity = quantity;
		this.reinvestDividend = reinvestDividend;
		this.timing = timing;
		this.limitPrice = limitPrice;
		this.stopPrice = stopPrice;
		this.minQuantity = minQuantity;
		this.allOrNone = allOrNone;
		this.doNotReduce = doNotReduce;
		this.cbMethod = cbMethod;
		this.itemIssueId = itemIssueId;
		this.origOrderQy = origOrderQy;
		this.updatedOrderQy = updatedOrderQy;
		this.partiallySettledInd = partiallySettledInd;
	}
	public String getBrkrAcctId() {
		return brkrAcctId;
	}
	public String getSymbol() {
		return symbol;
	}
	public OrderSide getAction() {
		return action;
	}
	public PriceType getOrderType() {
		return orderType;
	}
	public String getQuantity() {
		return quantity;
	}
	public Boolean getReinvestDividend() {
		return reinvestDividend;
	}
	public TimeInForce getTiming() {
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
	public boolean isDoNotReduce() {
		return doNotReduce;
	}
	public CostBasisMethod getCbMethod() {
		return cbMethod;
	}
	public Long getItemIssueId() {
		return itemIssueId;
	}
	public String getOrigOrderQy() {
		return origOrderQy;
	}
	
	public String getUpdatedOrderQy() {
		return updatedOrderQy;
	}
	
	public Boolean getPartiallySettledInd() {
		return partiallySettledInd;
	}
	
}
