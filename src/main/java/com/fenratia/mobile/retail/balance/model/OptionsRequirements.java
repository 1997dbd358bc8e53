/*
 * Groups three Amount values read from the CashSecEqtyPut, OptnSprdRqrmt and OptnRqrmt JSON keys.
 * The constructor and Gson are the only writers and the getters the only readers. No field is
 * derived from another, so any relation between the spread requirement and the overall requirement
 * is exactly what the payload sends.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.io.Serializable;

public class OptionsRequirements implements Serializable {

	@SerializedName("CashSecEqtyPut")
	private Amount cashSecuredEquityPut;
	
	@SerializedName("OptnSprdRqrmt")
	private Amount optionSpreadRequirement;
	
	@SerializedName("OptnRqrmt")
	private Amount optionRequirement;

	public OptionsRequirements(Amount cashSecuredEquityPut, Amount optionSpreadRequirement, Amount optionRequirement) {
		this.cashSecuredEquityPut = cashSecuredEquityPut;
		this.optionSpreadRequirement = optionSpreadRequirement;
		this.optionRequirement = optionRequirement;
	}

	public Amount getCashSecuredEquityPut() {
		return cashSecuredEquityPut;
	}

	public Amount getOptionSpreadRequirement() {
		return optionSpreadRequirement;
	}

	public Amount getOptionRequirement() {
		return optionRequirement;
	}
	
}
