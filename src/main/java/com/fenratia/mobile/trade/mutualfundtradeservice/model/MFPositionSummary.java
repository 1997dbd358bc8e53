/*
 * Position summary: quantity, market value, reinvest flags and open-order count, with the error
 * from ServiceResponse. It has the same keys as MFHoldingReply except the nested quote.
 */
package com.fenratia.mobile.trade.mutualfundtradeservice.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.math.BigDecimal;

public class MFPositionSummary extends ServiceResponse {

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

	public MFPositionSummary(Error error, BigDecimal quantity, BigDecimal marketValue, Boolean divReinvestInd,
			Boolean capitalGains, Integer openOrders) {
		super(error);
		this.quantity = quantity;
		this.marketValue = marketValue;
		this.divReinvestInd = divReinvestInd;
		this.capitalGains = capitalGains;
		this.openOrders = openOrders;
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
}
