/*
 * Blended gain/loss total for a group of positions, as a value and a percentage, plus a Boolean
 * fully-known flag.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class GainLossTotal implements Serializable {
	@SerializedName("BlndPct")
	private BigDecimal blendedPct;
	@SerializedName("BlndVal")
	private BigDecimal blendedValue;
	/**
	 * Gson binds only this exact key, FlltKnwn, which differs from CostBasisTotal's CstFllyKnwn;
	 * editing either string changes which JSON field is read.
	 */
	@SerializedName("FlltKnwn")
	private Boolean fullyKnown;

	public GainLossTotal(BigDecimal blendedPct, BigDecimal blendedValue, Boolean fullyKnown) {
		this.blendedPct = blendedPct;
		this.blendedValue = blendedValue;
		this.fullyKnown = fullyKnown;
	}

	public BigDecimal getBlendedPct() {
		return blendedPct;
	}

	public BigDecimal getBlendedValue() {
		return blendedValue;
	}

	public Boolean getFullyKnown() {
		return fullyKnown;
	}
}
