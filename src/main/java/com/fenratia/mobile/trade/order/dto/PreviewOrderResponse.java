/*
 * Holds an order preview reply that Gson reads from the annotated PascalCase keys. The error goes
 * to ServiceResponse. The other fields echo most of OrderRequest's values back, adding an order
 * id, estimated amounts, messages and a consent flag. It has no BrkrAcctId, Action or
 * PartiallySettledInd, and it types CBMethod as CostBasisMethod2 rather than CostBasisMethod.
 */
package com.fenratia.mobile.trade.order.dto;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.trade.order.CostBasisLotInput;
import com.fenratia.mobile.trade.order.PriceType;

import java.math.BigDecimal;
import java.util.Calendar;

public class PreviewOrderResponse extends ServiceResponse {

	@SerializedName("Symbol")
	private String symbol;
	@SerializedName("OrderId")
	private String orderId;
	/**
	 * The three estimates are BigDecimal, so a JSON number such as 12.30 keeps its exact decimal
	 * digits. Prices and quantities stay Strings, as in the request.
	 */
	@SerializedName("EstimatedTotAmt")
	private BigDecimal estimatedTotAmt;
	@SerializedName("EstimatedComm")
	private BigDecimal estimatedComm;
	@SerializedName("EstimatedExchFee")
	private BigDecimal estimatedExchFee;
	@SerializedName("ReinvestDividend")
	private Boolean reinvestDividend;
	@SerializedName("Type")
	private PriceType orderType;
	/**
	 * Null when the reply has no Messages key, so check before iterating.
	 */
	@SerializedName("Messages")
	private CostBasisLotInput[] messages;
	@SerializedName("ShowImplConsent")
	private Boolean showImplConsent;
	@SerializedName("LimitPrice")
	private String limitPrice;
	@SerializedName("StopPrice")
	private String stopPrice;
	@SerializedName("MinQuantity")
	private String minQuantity;
	@SerializedName("Quantity")
	private String quantity;
	@SerializedName("UpdateTs")
	private Calendar updateTs;
	/**
	 * Primitive flags read as false when their keys are missing, so a missing value cannot be told
	 * apart from an explicit false.
	 */
	@SerializedName("AllOrNone")
	private boolean allOrNone;
	@SerializedName("DoNotReduce")
	private boolean doNotReduce;
	@SerializedName("Timing")
	private TimeInForce timing;
	/**
	 * Uses a different type from OrderRequest's CBMethod, so this value cannot be passed straight
	 * back into a new OrderRequest.
	 */
	@SerializedName("CBMethod")
	private CostBasisMethod2 cbMethod;
	@SerializedName("ItemIssueId")
	private Long itemIssueId;
	@SerializedName("OrigOrderQy")
	private String origOrderQy;
	@SerializedName("UpdatedOrderQy")
	private String updatedOrderQy;
	
	/**
	 * Takes twenty-two values with the error first, which goes to ServiceResponse. The order
	 * differs from OrderRequest's constructor; for example, quantity comes after minQuantity here.
	 * Adjacent String parameters must therefore be matched by position with care.
	 */
	public PreviewOrderResponse(Error error, String symbol, String orderId,
			BigDecimal estimatedTotAmt, BigDecimal estimatedComm,
			BigDecimal estimatedExchFee, Boolean reinvestDividend,
			PriceType orderType, CostBasisLotInput[] messages,
			Boolean showImplConsent, String limitPrice, String stopPrice,
			String minQuantity, String quantity, Calendar updateTs,
			boolean allOrNone, boolean doNotReduce, TimeInForce timing, 
			CostBasisMethod2 cbMethod, Long itemIssueId, String origOrderQy, String updatedOrderQy) {
		super(error);
		this.symbol = symbol;
		this.orderId = orderId;
		this.estimatedTotAmt = estimatedTotAmt;
		this.estimatedComm = estimatedComm;
		this.estimatedExchFee = estimatedExchFee;
		this.reinvestDividend = reinvestDividend;
		this.orderType = orderType;
		this.messages = messages;
		this.showImplConsent = showImplConsent;
		this.limitPrice = limitPrice;
		this.stopPrice = stopPrice;
		this.minQuantity = minQuantity;
		this.quantity = quantity;
		this.updateTs = updateTs;
		this.allOrNone = allOrNone;
		this.doNotReduce = doNotReduce;
		this.timing = timing; 
		this.cbMethod = cbMethod;
		this.itemIssueId = itemIssueId;
		this.origOrderQy = origOrderQy;
		this.updatedOrderQy = updatedOrderQy;
	}
	
	public String getSymbol() {
		return symbol;
	}
	public String getOrderId() {
		return orderId;
	}
	public BigDecimal getEstimatedTotAmt() {
		return estimatedTotAmt;
	}
	public BigDecimal getEstimatedComm() {
		return estimatedComm;
	}
	public BigDecimal getEstimatedExchFee() {
		return estimatedExchFee;
	}
	public Boolean getReinvestDividend() {
		return reinvestDividend;
	}
	public PriceType getOrderType() {
		return orderType;
	}
	/**
	 * Returns the stored array itself, so any change a caller makes to it also changes this
	 * response.
	 */
	public CostBasisLotInput[] getMessages() {
		return messages;
	}
	public Boolean getShowImplConsent() {
		return showImplConsent;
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
	public String getQuantity() {
		return quantity;
	}
	/**
	 * Calendar is mutable and is returned without a copy. Calling set or add on it alters the
	 * timestamp held here.
	 */
	public Calendar getUpdateTs() {
		return updateTs;
	}

	public boolean isAllOrNone() {
		return allOrNone;
	}

	public boolean isDoNotReduce() {
		return doNotReduce;
	}

	public TimeInForce getTiming() {
		return timing;
	}

	public CostBasisMethod2 getCbMethod() {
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
}
