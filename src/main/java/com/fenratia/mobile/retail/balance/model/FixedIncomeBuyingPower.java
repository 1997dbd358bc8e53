/*
 * Gson-mapped fixed income buying power, with one BigDecimal each under the Treasuries, GovtAgcy,
 * Munis, NonConvCorp and ConvCorp keys.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class FixedIncomeBuyingPower implements Serializable {

	@SerializedName("Treasuries")
	private BigDecimal treasuries;
	@SerializedName("GovtAgcy")
	private BigDecimal govtAgcy;
	@SerializedName("Munis")
	private BigDecimal munis;
	@SerializedName("NonConvCorp")
	private BigDecimal nonConvCorp;
	@SerializedName("ConvCorp")
	private BigDecimal convCorp;
	
	/**
	 * All five parameters are BigDecimal, so swapping any two compiles without error; the order
	 * must match the fields.
	 */
	public FixedIncomeBuyingPower(BigDecimal treasuries,
			BigDecimal govtAgcy, BigDecimal munis, BigDecimal nonConvCorp,
			BigDecimal convCorp) {
		super();
		this.treasuries = treasuries;
		this.govtAgcy = govtAgcy;
		this.munis = munis;
		this.nonConvCorp = nonConvCorp;
		this.convCorp = convCorp;
	}

	public BigDecimal getTreasuries() {
		return treasuries;
	}

	public BigDecimal getGovtAgcy() {
		return govtAgcy;
	}

	public BigDecimal getMunis() {
		return munis;
	}

	public BigDecimal getNonConvCorp() {
		return nonConvCorp;
	}

	public BigDecimal getConvCorp() {
		return convCorp;
	}
}
