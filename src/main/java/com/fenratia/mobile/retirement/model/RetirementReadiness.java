/*
 * Holds a retirement readiness projection as Gson reads it: income, projection and contribution
 * amounts, goal and target values, savings and SSI amounts, dates, case and income type strings, a
 * readiness score, and display text for a call to action, a disclosure and a phone number. It is
 * Serializable so it can travel inside PlanAccount.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class RetirementReadiness implements Serializable{

	@SerializedName("RetirementIncome")
	private BigDecimal retirementIncome;
	
	@SerializedName("Projection")
	private BigDecimal projection;
	
	@SerializedName("RiskType")
	private String riskType;
	
	/**
	 * Amounts are BigDecimal and stay null when their key is absent, unlike readinessScore below.
	 */
	@SerializedName("CurrentContribution")
	private BigDecimal currentContribution;
	
	@SerializedName("Goal")
	private String goal;
	
	@SerializedName("TargetAmount")
	private BigDecimal targetAmount;
	
	@SerializedName("IncomeAmount")
	private BigDecimal incomeAmount;
	
	@SerializedName("SavingsAmount")
	private BigDecimal savingsAmount;
	
	@SerializedName("SSIAmount")
	private BigDecimal ssiAmount;
	
	/**
	 * ReceivedDate and TargetDate are Calendar objects returned as stored, so a caller that
	 * changes one alters this object.
	 */
	@SerializedName("ReceivedDate")
	private Calendar receivedDate;
	
	@SerializedName("TargetDate")
	private Calendar targetDate;
	
	@SerializedName("CaseType")
	private String caseType;
	
	@SerializedName("IncomeType")
	private String incomeType;
	
	/**
	 * This is the only primitive field, so an absent ReadinessScore key leaves 0, which cannot be
	 * told apart from a real score of zero.
	 */
	@SerializedName("ReadinessScore")
	private int readinessScore;
	
	@SerializedName("CallToAction")
	private String callToAction;
	
	@SerializedName("Disclosure")
	private String disclosure;
	
	@SerializedName("PhoneNumber")
	private String phoneNumber;

	public BigDecimal getRetirementIncome() {
		return retirementIncome;
	}

	public BigDecimal getProjection() {
		return projection;
	}

	public String getRiskType() {
		return riskType;
	}
	
	public BigDecimal getCurrentContribution(){
		return currentContribution;
	}

	public String getGoal() {
		return goal;
	}

	public BigDecimal getTargetAmount() {
		return targetAmount;
	}
	
	public BigDecimal getIncomeAmount(){
		return incomeAmount;
	}

	public BigDecimal getSavingsAmount() {
		return savingsAmount;
	}

	public BigDecimal getSsiAmount() {
		return ssiAmount;
	}

	public Calendar getReceivedDate() {
		return receivedDate;
	}

	public Calendar getTargetDate() {
		return targetDate;
	}

	public String getCaseType() {
		return caseType;
	}

	public String getIncomeType() {
		return incomeType;
	}

	public int getReadinessScore() {
		return readinessScore;
	}

	public String getCallToAction() {
		return callToAction;
	}

	public String getDisclosure() {
		return disclosure;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	
}
