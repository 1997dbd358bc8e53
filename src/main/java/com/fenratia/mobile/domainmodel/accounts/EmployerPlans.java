/*
 * Groups one company's plans: retirement accounts with their total, equity award plans with their
 * total, and an unvested total. Each value is set through the constructor or a JSON key and
 * returned unchanged.
 */
package com.fenratia.mobile.domainmodel.accounts;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

public class EmployerPlans {
	
	@SerializedName("CompanyName")
	private String companyName;
	
	@SerializedName("RetirementAccts")
	private RetirementPlan[] retirementAccounts;
	
	/**
	 * Totals are stored beside their arrays, not summed from them, so a total need not equal the
	 * sum of the listed plan values.
	 */
	@SerializedName("RetirementTotVal")
	private Amount retirementTotalValue;
	
	@SerializedName("EqtyAwardAccts")
	private PlanSummary[] equityAwardAccounts;
	
	@SerializedName("EqtyAwardTotVal")
	private Amount equityAwardTotalValue;
	
	/**
	 * Unvested total has no array of its own here; it is a standalone Amount.
	 */
	@SerializedName("UnvestedTotVal")
	private Amount unvestedTotalValue;
	
	public EmployerPlans(String companyName,
			RetirementPlan[] retirementAccounts,
			Amount retirementTotalValue, PlanSummary[] equityAwardAccounts,
			Amount equityAwardTotalValue, Amount unvestedTotalValue) {
		super();
		this.companyName = companyName;
		this.retirementAccounts = retirementAccounts;
		this.retirementTotalValue = retirementTotalValue;
		this.equityAwardAccounts = equityAwardAccounts;
		this.equityAwardTotalValue = equityAwardTotalValue;
		this.unvestedTotalValue = unvestedTotalValue;
	}

	public String getCompanyName() {
		return companyName;
	}

	public RetirementPlan[] getRetirementAccounts() {
		return retirementAccounts;
	}

	public Amount getRetirementTotalValue() {
		return retirementTotalValue;
	}

	public PlanSummary[] getEquityAwardAccounts() {
		return equityAwardAccounts;
	}

	public Amount getEquityAwardTotalValue() {
		return equityAwardTotalValue;
	}

	public Amount getUnvestedTotalValue() {
		return unvestedTotalValue;
	}

}
