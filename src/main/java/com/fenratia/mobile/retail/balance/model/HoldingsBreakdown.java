/*
 * Carries three BigDecimal holding amounts, read from the JSON keys Equities, MutualFunds and
 * ShortSelling. The constructor or Gson fills them and the getters only read them back; no total
 * or net figure is computed.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class HoldingsBreakdown implements Serializable {

	@SerializedName("Equities")
	private BigDecimal equities;
	
	@SerializedName("MutualFunds")
	private BigDecimal mutualFunds;
	
	@SerializedName("ShortSelling")
	private BigDecimal shortSelling;
	
	public HoldingsBreakdown(BigDecimal equities, BigDecimal mutualFunds, BigDecimal shortSelling) {
		this.equities = equities;
		this.mutualFunds = mutualFunds;
		this.shortSelling = shortSelling;
	}

	public BigDecimal getEquities() {
		return equities;
	}

	public BigDecimal getMutualFunds() {
		return mutualFunds;
	}

	public BigDecimal getShortSelling() {
		return shortSelling;
	}
	
}
