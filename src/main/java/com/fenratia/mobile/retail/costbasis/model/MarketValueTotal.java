/*
 * Market value total for a group of positions: a value, the day change and its percentage, and a
 * Boolean dailyKnown read from the key DllyKnwn.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class MarketValueTotal implements Serializable {
	@SerializedName("DyChg")
	private BigDecimal dayChange;
	@SerializedName("DyChgPct")
	private BigDecimal dayChangePct;
	@SerializedName("DllyKnwn")
	private Boolean dailyKnown;
	/**
	 * Unlike MarketValue, these getters have no zero default, so a missing Val or DyChg comes back
	 * null.
	 */
	@SerializedName("Val")
	private BigDecimal value;

	public MarketValueTotal(BigDecimal dayChange, BigDecimal dayChangePct, Boolean dailyKnown, BigDecimal value) {
		this.dayChange = dayChange;
		this.dayChangePct = dayChangePct;
		this.dailyKnown = dailyKnown;
		this.value = value;
	}

	public BigDecimal getDayChange() {
		return dayChange;
	}

	public BigDecimal getDayChangePct() {
		return dayChangePct;
	}

	public Boolean getDailyKnown() {
		return dailyKnown;
	}

	public BigDecimal getValue() {
		return value;
	}
}
