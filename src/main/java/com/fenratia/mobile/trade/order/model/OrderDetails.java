/*
 * Gives the shared shape of an order detail reply. Gson fills each field from its annotated key,
 * the error goes to ServiceResponse, and getters expose the values. CancelReplacePreview extends
 * it with a cancel order id.
 */
package com.fenratia.mobile.trade.order.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.trade.order.CostBasisLotInput;
import com.fenratia.mobile.trade.order.PriceType;

import java.math.BigDecimal;
import java.util.Calendar;

public class OrderDetails extends ServiceResponse {
	
	@SerializedName("Symbol")
	private String symbol;
	@SerializedName("OrderId")
	private String orderId;
	/**
	 * Money amounts are BigDecimal, which keeps digits such as 0.10 exact. Prices and quantities
	 * below stay Strings and reach callers as the server sent them.
	 */
	@SerializedName("EstimatedTotAmt")
	private BigDecimal estimatedTotAmt;
	@SerializedName("EstimatedComm")
	private BigDecimal estimatedComm;
	@SerializedName("EstimatedExchFee")
	private BigDecimal estimatedExchFee;
	@SerializedName("Type")
	private PriceType orderType;
	/**
	 * Null when the reply has no Messages key.
	 */
	@SerializedName("Messages")
	private CostBasisLotInput[] messages;
	@SerializedName("LimitPrice")
	private String limitPrice;
	@SerializedName("StopPrice")
	private String stopPrice;
	@SerializedName("MinQuantity")
	private String minQuantity;
	/**
	 * Read from ContractQuantity, not from the Quantity key used by the dto preview response.
	 */
	@SerializedName("ContractQuantity")
	private String contractQuantity;
	@SerializedName("UpdateTs")
	private Calendar updateTs;
	
	/**
	 * Takes thirteen values with the error first. CancelReplacePreview passes its arguments
	 * through in exactly this order, so adding or reordering a parameter here means changing that
	 * subclass too.
	 */
	public OrderDetails(Error error, String symbol, String orderId,
			BigDecimal estimatedTotAmt, BigDecimal estimatedComm,
			BigDecimal estimatedExchFee, PriceType orderType,
			CostBasisLotInput[] messages, String limitPrice, String stopPrice,
			String minQuantity, String contractQuantity, Calendar updateTs) {
		super(error);
		this.symbol = symbol;
		this.orderId = orderId;
		this.estimatedTotAmt = estimatedTotAmt;
		this.estimatedComm = estimatedComm;
		this.estimatedExchFee = estimatedExchFee;
		this.orderType = orderType;
		this.messages = messages;
		this.limitPrice = limitPrice;
		this.stopPrice = stopPrice;
		this.minQuantity = minQuantity;
		this.contractQuantity = contractQuantity;
		this.updateTs = updateTs;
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

	public PriceType getOrderType() {
		return orderType;
	}

	/**
	 * Returns the stored array itself, so any change a caller makes to it shows up in later reads.
	 */
	public CostBasisLotInput[] getMessages() {
		return messages;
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

	public String getContractQuantity() {
		return contractQuantity;
	}

	/**
	 * The Calendar is mutable and is not copied, so a caller that changes it changes this object.
	 */
	public Calendar getUpdateTs() {
		return updateTs;
	}
	
}
