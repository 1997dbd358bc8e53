/*
 * Holds a position's gain or loss in two forms, overall and average per share, each as a value and
 * a percentage, with an Integer display code for each of the four figures. Gson fills it from the
 * JSON, and the constructor sets every field directly.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class GainLoss implements Serializable {
	@SerializedName("AvgPerShr")
	private BigDecimal averagePerShare;
	@SerializedName("AvgPerShrPct")
	private BigDecimal averagePerSharePct;
	/**
	 * The four codes are boxed Integers and stay null when their keys are absent.
	 */
	@SerializedName("DspCdAPSPct")
	private Integer averagePerSharePctDisplayCode;
	@SerializedName("DspCdAPSVal")
	private Integer averagePerShareValDisplayCode;
	@SerializedName("DspCdPct")
	private Integer displayPctCode;
	@SerializedName("DspCdVal")
	private Integer displayValCode;
	/**
	 * Pct and Val are the overall figures, not per share; unlike MarketValue, these getters return
	 * null when a key is missing.
	 */
	@SerializedName("Pct")
	private BigDecimal pct;
	@SerializedName("Val")
	private BigDecimal value;

	/**
	 * The arguments follow field order, with the four Integer codes in a row between
	 * averagePerSharePct and pct, so passing two same-typed arguments in the wrong order compiles
	 * silently.
	 */
	public GainLoss(BigDecimal averagePerShare, BigDecimal averagePerSharePct, Integer averagePerSharePctDisplayCode, Integer averagePerShareValDisplayCode, Integer displayPctCode, Integer displayValCode, BigDecimal pct, BigDecimal value) {
		this.averagePerShare = averagePerShare;
		this.averagePerSharePct = averagePerSharePct;
		this.averagePerSharePctDisplayCode = averagePerSharePctDisplayCode;
		this.averagePerShareValDisplayCode = averagePerShareValDisplayCode;
		this.displayPctCode = displayPctCode;
		this.displayValCode = displayValCode;
		this.pct = pct;
		this.value = value;
	}

	public BigDecimal getAveragePerShare() {
		return averagePerShare;
	}

	public BigDecimal getAveragePerSharePct() {
		return averagePerSharePct;
	}

	public Integer getAveragePerSharePctDisplayCode() {
		return averagePerSharePctDisplayCode;
	}

	public Integer getAveragePerShareValDisplayCode() {
		return averagePerShareValDisplayCode;
	}

	public Integer getDisplayPctCode() {
		return displayPctCode;
	}

	public Integer getDisplayValCode() {
		return displayValCode;
	}

	public BigDecimal getPct() {
		return pct;
	}

	public BigDecimal getValue() {
		return value;
	}
}
