/*
 * Same shape as HoldingsBreakdown except that the third amount is bound to the PennyStocks key
 * instead of ShortSelling. The two classes share no supertype, so code that handles both must
 * treat them separately. Values are set once and only read.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class HoldingsBreakdownWithPennyStocks implements Serializable {

	@SerializedName("Equities")
	private BigDecimal equities;
	
	@SerializedName("MutualFunds")
	private BigDecimal mutualFunds;
	
	@SerializedName("PennyStocks")
	private BigDecimal pennyStocks;
	
	
	public HoldingsBreakdownWithPennyStocks(BigDecimal equities, BigDecimal mutualFunds, BigDecimal pennyStocks) {
		this.equities = equities;
		this.mutualFunds = mutualFunds;
		this.pennyStocks = pennyStocks;
	}


	public BigDecimal getEquities() {
		return equities;
	}


	public BigDecimal getMutualFunds() {
		return mutualFunds;
	}


	public BigDecimal getPennyStocks() {
		return pennyStocks;
	}
	
}
