/*
 * Market value of a position: a value, the day change and its percentage, and one display code.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class MarketValue implements Serializable {
	@SerializedName("DspCd")
	private Integer displayCode;
	@SerializedName("DyChg")
	private BigDecimal dayChange;
	@SerializedName("DyChgPct")
	private BigDecimal dayChangePct;
	@SerializedName("Val")
	private BigDecimal value;

	public MarketValue(Integer displayCode, BigDecimal dayChange, BigDecimal dayChangePct, BigDecimal value) {
		this.displayCode = displayCode;
		this.dayChange = dayChange;
		this.dayChangePct = dayChangePct;
		this.value = value;
	}

	public Integer getDisplayCode() {
		return displayCode;
	}

	public BigDecimal getDayChange() {
		// A missing day change reads as zero, so callers can do arithmetic without a null check;
		// dayChangePct has no such default and may be null.
		return dayChange == null ? new BigDecimal(0) : dayChange;
	}

	public BigDecimal getDayChangePct() {
		return dayChangePct;
	}

	public BigDecimal getValue() {
		// Value gets the same zero default, and a new BigDecimal is made on each call, so compare
		// results with compareTo, not ==.
		return value == null ? new BigDecimal(0) : value;
	}
}
