/*
 * Total cost basis for a group of positions, as a blended value and a Boolean flag for whether the
 * cost is fully known.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class CostBasisTotal implements Serializable {
	@SerializedName("BlndVal")
	private BigDecimal blendedValue;
	/**
	 * Boxed, so a missing key reads as null; unboxing it directly would throw.
	 */
	@SerializedName("CstFllyKnwn")
	private Boolean costFullyKnown;

	public CostBasisTotal(BigDecimal blendedValue, Boolean costFullyKnown) {
		this.blendedValue = blendedValue;
		this.costFullyKnown = costFullyKnown;
	}

	public BigDecimal getBlendedValue() {
		return blendedValue;
	}

	public Boolean getCostFullyKnown() {
		return costFullyKnown;
	}
}
