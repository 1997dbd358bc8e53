/*
 * One holding inside a PositionSection: the security, quantity, price, market value, cost basis,
 * gain/loss, status, footnotes and a lot reference. The class has no constructor or setters, so
 * its fields are set only by Gson.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class Position implements Serializable {
	@SerializedName("Asset")
	private Security asset;
	@SerializedName("CB")
	private CostBasisSummary costBasis;
	@SerializedName("FtNt")
	private LotSubscript[] footnotes;
	@SerializedName("GL")
	private GainLoss gainLoss;
	/**
	 * This string is the argument CostBasisService.loadLots takes to fetch this position's tax
	 * lots; it is placed into the request path without encoding.
	 */
	@SerializedName("LotRef")
	private String lotRef;
	@SerializedName("MktVal")
	private MarketValue marketValue;
	@SerializedName("Prc")
	private Price2 price;
	@SerializedName("Qty")
	private BigDecimal quantity;
	@SerializedName("Status")
	private Status status;

	public Security getAsset() {
		return asset;
	}

	public CostBasisSummary getCostBasis() {
		return costBasis;
	}

	public LotSubscript[] getFootnotes() {
		return footnotes;
	}

	public GainLoss getGainLoss() {
		return gainLoss;
	}

	public String getLotRef() {
		return lotRef;
	}

	public MarketValue getMarketValue() {
		return marketValue;
	}

	public Price2 getPrice() {
		return price;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public Status getStatus() {
		return status;
	}
}
