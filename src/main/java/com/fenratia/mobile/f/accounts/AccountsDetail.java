/*
 * Gson model of a full accounts response. It extends ServiceResponse with account groups,
 * retirement plan summaries, Eac totals, a monthly accrued defined benefit amount and an update
 * time.
 */
package com.fenratia.mobile.f.accounts;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.domainmodel.summary.EmployerPlanSummary;
import com.fenratia.mobile.domainmodel.summary.TotalByType;

import java.math.BigDecimal;
import java.util.Calendar;

public class AccountsDetail extends ServiceResponse {

	@SerializedName("AccountGroups")
	private AccountGroup[] accountGroups;
	
	/**
	 * This is a boolean, so a missing key reads as false.
	 */
	@SerializedName("AllAccountsLimitedView")
	private boolean allAccountsLimitedView;
	
	@SerializedName("RetirementPlans")
	private EmployerPlanSummary[] retirementPlans;	
	
	@SerializedName("Eac")
	private TotalByType[] eac;	
	
	@SerializedName("MonthlyAccruedDefinedBenefit")
	private BigDecimal monthlyAccruedDefinedBenefit;	
	
	/**
	 * This is the only field with a setter, so the update time can be replaced after parsing,
	 * unlike every other value here.
	 */
	@SerializedName("UpdateTs")
	private Calendar updateTimestamp;

	public AccountGroup[] getAccountGroups() {
		return accountGroups;
	}

	public boolean isAllAccountsLimitedView() {
		return allAccountsLimitedView;
	}

	public EmployerPlanSummary[] getRetirementPlans() {
		return retirementPlans;
	}
	
	public TotalByType[] getEac() {
		return eac;
	}

	public BigDecimal getMonthlyAccruedDefinedBenefit() {
		return monthlyAccruedDefinedBenefit;
	}

	public Calendar getUpdateTimestamp() {
		return updateTimestamp;
	}
	
	public void setUpdateTimestamp(Calendar timestamp)
	{
		updateTimestamp = timestamp;
	}
}
