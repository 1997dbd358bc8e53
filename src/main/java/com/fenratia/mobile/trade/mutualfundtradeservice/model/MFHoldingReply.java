/*
 * Holding reply: quantity, market value, reinvest flags and open-order count, with a full fund
 * quote nested inside. The error comes from ServiceResponse.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;

public class MFHoldingReply extends ServiceResponse {
	@SerializedName("Quantity")
	private BigDecimal	quantity;

	@SerializedName("MarketValue")
	private BigDecimal	marketValue;

	@SerializedName("DivReinvestInd")
	private Boolean		divReinvestInd;

	@SerializedName("CapitalGains")
	private Boolean		capitalGains;

	/**
	 * Boxed Integer, so an absent key gives null rather than 0.
	 */
	@SerializedName("OpenOrders")
	private Integer		openOrders;

	/**
	 * Parsed from the MFQuoteReply key into a full MFQuoteReply, which has its own error field.
	 */
	@SerializedName("MFQuoteReply")
	private MFQuoteReply		quoteReply;

	public MFHoldingReply(Error error, BigDecimal quantity, BigDecimal marketValue, Boolean divReinvestInd,
			Boolean capitalGains, Integer openOrders, MFQuoteReply quoteReply) {
		super(error);
		this.quantity = quantity;
		this.marketValue = marketValue;
		this.divReinvestInd = divReinvestInd;
		this.capitalGains = capitalGains;
		this.openOrders = openOrders;
		this.quoteReply = quoteReply;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public BigDecimal getMarketValue() {
		return marketValue;
	}

	public Boolean getDivReinvestInd() {
		return divReinvestInd;
	}

	public Boolean getCapitalGains() {
		return capitalGains;
	}

	public Integer getOpenOrders() {
		return openOrders;
	}

	/**
	 * The getter's name differs from the field's name.
	 */
	public MFQuoteReply getMFQuoteReply() {
		return quoteReply;
	}
}
