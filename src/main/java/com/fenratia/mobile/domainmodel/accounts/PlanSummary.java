/*
 * Pairs one plan's name with its value, both stored as given; EmployerPlans uses it for its equity
 * award list.
 */
package com.fenratia.mobile.domainmodel.accounts;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PlanSummary {
	
	@SerializedName("PlanValue")
	private BigDecimal planValue;
	
	@SerializedName("PlanName")
	private String planName;
	
	public PlanSummary(BigDecimal planValue, String planName) {
		super();
		this.planValue = planValue;
		this.planName = planName;
	}

	public BigDecimal getPlanValue() {
		return planValue;
	}

	public String getPlanName() {
		return planName;
	}

}
