/*
 * Holds a plan's balance figures: total and vested balance with an as-of date, accrued and vested
 * accrued monthly benefit with their own date, a lump sum benefit and a valuation date. It can be
 * built through the eight-argument constructor or filled by Gson from the annotated keys, and it
 * is Serializable so it can travel inside PlanAccount.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;

public class PlanBalance implements Serializable{

	@SerializedName("TotalBalance")
	private BigDecimal totalBalance;

	@SerializedName("VestedBalance")
	private BigDecimal vestedBalance;

	@SerializedName("AsOfDate")
	private Calendar asOfDate;

	@SerializedName("AccruedMonthlyBenefit")
	private BigDecimal accruedMonthlyBenefit;

	@SerializedName("VestedAccruedMonthlyBenefit")
	private BigDecimal vestedAccruedMonthlyBenefit;

	@SerializedName("LumpSumBenefit")
	private BigDecimal lumpSumBenefit;

	@SerializedName("AccruedMonthlyBenefitDate")
	private Calendar accruedMonthlyBenefitDate;

	@SerializedName("ValuationDate")
	private Calendar valuationDate;

	/**
	 * Arguments are stored in the order given with no checks, so any of them may be null. The
	 * three Calendar arguments are kept as passed, so later changes to them by the caller show
	 * here.
	 */
	public PlanBalance(BigDecimal totalBalance, BigDecimal vestedBalance,
			Calendar asOfDate, BigDecimal accruedMonthlyBenefit,
			BigDecimal vestedAccruedMonthlyBenefit, BigDecimal lumpSumBenefit,
			Calendar accruedMonthlyBenefitDate, Calendar valuationDate) {

		this.totalBalance = totalBalance;
		this.vestedBalance = vestedBalance;
		this.asOfDate = asOfDate;
		this.accruedMonthlyBenefit = accruedMonthlyBenefit;
		this.vestedAccruedMonthlyBenefit = vestedAccruedMonthlyBenefit;
		this.lumpSumBenefit = lumpSumBenefit;
		this.accruedMonthlyBenefitDate = accruedMonthlyBenefitDate;
		this.valuationDate = valuationDate;

	}

	public BigDecimal getTotalBalance() {
		return totalBalance;
	}

	public BigDecimal getVestedBalance() {
		return vestedBalance;
	}

	public Calendar getAsOfDate() {
		return asOfDate;
	}

	public BigDecimal getAccruedMonthlyBenefit() {
		return accruedMonthlyBenefit;
	}

	public BigDecimal getVestedAccruedMonthlyBenefit() {
		return vestedAccruedMonthlyBenefit;
	}

	public BigDecimal getLumpSumBenefit() {
		return lumpSumBenefit;
	}

	public Calendar getAccruedMonthlyBenefitDate() {
		return accruedMonthlyBenefitDate;
	}

	public Calendar getValuationDate() {
		return valuationDate;
	}
	
}
