/*
 * Holds five figures from the Paa-prefixed JSON keys. The required amount and the eligible market
 * value are plain BigDecimal, while excess, deficit and total use the Amount type. Nothing here
 * derives excess or deficit from the other figures, so the object reports values exactly as
 * received.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.io.Serializable;
import java.math.BigDecimal;

public class PatternDayTradeRequirements implements Serializable {

	@SerializedName("PaaRequired")
	private BigDecimal paaRequired;
	
	@SerializedName("PaaEligMktVal")
	private BigDecimal paaEligibleMarketValue;
	
	@SerializedName("PaaExcess")
	private Amount paaExcess;
	
	@SerializedName("PaaDeficit")
	private Amount paaDeficit;
	
	@SerializedName("PaaTot")
	private Amount paaTotal;
	
	/**
	 * Arguments are stored in declaration order with no checks. Swapping the two BigDecimal
	 * parameters, or any of the three Amount ones, still compiles, so match them by position.
	 */
	public PatternDayTradeRequirements(BigDecimal paaRequired,
			BigDecimal paaEligibleMarketValue, Amount paaExcess,
			Amount paaDeficit, Amount paaTotal) {
		this.paaRequired = paaRequired;
		this.paaEligibleMarketValue = paaEligibleMarketValue;
		this.paaExcess = paaExcess;
		this.paaDeficit = paaDeficit;
		this.paaTotal = paaTotal;
	}

	public BigDecimal getPaaRequired() {
		return paaRequired;
	}

	public BigDecimal getPaaEligibleMarketValue() {
		return paaEligibleMarketValue;
	}

	public Amount getPaaExcess() {
		return paaExcess;
	}

	public Amount getPaaDeficit() {
		return paaDeficit;
	}

	public Amount getPaaTotal() {
		return paaTotal;
	}
	
}
