/*
 * Holds a position's cost basis: a total value, the cost per share and the average cost per share,
 * all as BigDecimal, plus two Integer display codes. The codes have the same type as
 * DisplayMapEntry keys. Gson fills it from the JSON, and the constructor sets every field
 * directly.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class CostBasisSummary implements Serializable {
	@SerializedName("AvgCstPrShr")
	private BigDecimal averageCostPerShare;
	@SerializedName("CstPrShr")
	private BigDecimal costPerShare;
	/**
	 * Codes are boxed Integers, so an absent key stays null rather than becoming 0; unboxing one
	 * directly would throw.
	 */
	@SerializedName("DspCd")
	private Integer displayCode;
	@SerializedName("DspCdAvgCPS")
	private Integer averageCostDisplayCode;
	@SerializedName("Val")
	private BigDecimal value;

	/**
	 * The arguments follow field order; the two BigDecimal prices and the two Integer codes can
	 * each be swapped without a compile error.
	 */
	public CostBasisSummary(BigDecimal averageCostPerShare, BigDecimal costPerShare, Integer displayCode, Integer averageCostDisplayCode, BigDecimal value) {
		this.averageCostPerShare = averageCostPerShare;
		this.costPerShare = costPerShare;
		this.displayCode = displayCode;
		this.averageCostDisplayCode = averageCostDisplayCode;
		this.value = value;
	}

	public BigDecimal getAverageCostPerShare() {
		return averageCostPerShare;
	}

	public BigDecimal getCostPerShare() {
		return costPerShare;
	}

	public Integer getDisplayCode() {
		return displayCode;
	}

	public Integer getAverageCostDisplayCode() {
		return averageCostDisplayCode;
	}

	public BigDecimal getValue() {
		return value;
	}
}
