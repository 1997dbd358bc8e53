/*
 * Carries one year's return figures as monthly and quarterly BigDecimal arrays, keyed for Gson by
 * the annotated names.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.math.BigInteger;

public class AnnualReturns {

	@SerializedName("Year")
	private BigInteger year;

    @SerializedName("MonthlyReturns")
	private BigDecimal[] monthlyReturns;

    @SerializedName("QuarterlyReturns")
	private BigDecimal[] quarterlyReturns;

	public AnnualReturns(BigInteger year, BigDecimal[] monthlyReturns, BigDecimal[] quarterlyReturns) {
		this.year = year;
		this.monthlyReturns = monthlyReturns;
		this.quarterlyReturns = quarterlyReturns;
	}

	public BigInteger getYear() {
		return year;
	}
	/**
	 * Returns the stored array itself, not a copy, so changes made by a caller show in this
	 * object.
	 */
	public BigDecimal[] getMonthlyReturns() {
		return monthlyReturns;
	}

	public BigDecimal[] getQuarterlyReturns() {
		return quarterlyReturns;
	}

}
