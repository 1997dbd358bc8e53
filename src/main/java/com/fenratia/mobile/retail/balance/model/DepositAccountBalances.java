/*
 * Gson-mapped deposit section of a bank balance: total and available balances, pending
 * transactions, interest earned and paid, the interest rate and the annual percentage yield.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.io.Serializable;
import java.math.BigDecimal;

public class DepositAccountBalances implements Serializable {

	@SerializedName("TotBal")
	private BigDecimal totBal;
	@SerializedName("AvailBal")
	private BigDecimal availBal;
	/**
	 * Pending transactions arrive as an Amount, unlike the BigDecimal totals around it.
	 */
	@SerializedName("TotPendTrans")
	private Amount totPendTrans;
	@SerializedName("IntEarnedThisPeriod")
	private BigDecimal intEarnedThisPeriod;
	@SerializedName("IntPaidYtd")
	private BigDecimal intPaidYtd;
	@SerializedName("IntPaidPrevYr")
	private BigDecimal intPaidPrevYr;
	/**
	 * The field name differs from its key: JSON uses IntRt while the field and getter say intRate.
	 */
	@SerializedName("IntRt")
	private BigDecimal intRate;
	@SerializedName("AnnPctYield")
	private BigDecimal annPctYield;

	/**
	 * Several BigDecimal parameters sit next to each other, so two can be swapped without a
	 * compile error; callers must keep this order.
	 */
	public DepositAccountBalances(BigDecimal totBal, BigDecimal availBal,
			Amount totPendTrans, BigDecimal intEarnedThisPeriod,
			BigDecimal intPaidYtd, BigDecimal intPaidPrevYr,
			BigDecimal intRate, BigDecimal annPctYield) {
		super();
		this.totBal = totBal;
		this.availBal = availBal;
		this.totPendTrans = totPendTrans;
		this.intEarnedThisPeriod = intEarnedThisPeriod;
		this.intPaidYtd = intPaidYtd;
		this.intPaidPrevYr = intPaidPrevYr;
		this.intRate = intRate;
		this.annPctYield = annPctYield;
	}

	/**
	 * Getters return values exactly as parsed, null when the JSON lacked a key; nothing is
	 * computed or checked.
	 */
	public BigDecimal getTotBal() {
		return totBal;
	}

	public BigDecimal getAvailBal() {
		return availBal;
	}

	public Amount getTotPendTrans() {
		return totPendTrans;
	}

	public BigDecimal getIntEarnedThisPeriod() {
		return intEarnedThisPeriod;
	}

	public BigDecimal getIntPaidYtd() {
		return intPaidYtd;
	}

	public BigDecimal getIntPaidPrevYr() {
		return intPaidPrevYr;
	}

	public BigDecimal getIntRate() {
		return intRate;
	}

	public BigDecimal getAnnPctYield() {
		return annPctYield;
	}

}
