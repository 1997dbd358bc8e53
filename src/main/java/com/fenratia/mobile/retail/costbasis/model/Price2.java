/*
 * Price of a security, with its day change and percentage and two display codes: one for the price
 * and one for the change. There is no constructor or setter, so Gson alone sets the fields.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class Price2 implements Serializable {
	@SerializedName("ChgDspCd")
	private Integer changeDisplayCode;
	@SerializedName("DspCd")
	private Integer displayCode;
	@SerializedName("DyChg")
	private BigDecimal dayChange;
	@SerializedName("DyChgPct")
	private BigDecimal dayChangePct;
	@SerializedName("Val")
	private BigDecimal value;

	public Integer getChangeDisplayCode() {
		return changeDisplayCode;
	}

	public Integer getDisplayCode() {
		return displayCode;
	}

	public BigDecimal getDayChange() {
		return dayChange;
	}

	public BigDecimal getDayChangePct() {
		return dayChangePct;
	}

	public BigDecimal getValue() {
		return value;
	}
}
