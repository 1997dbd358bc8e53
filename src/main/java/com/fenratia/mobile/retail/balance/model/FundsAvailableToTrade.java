/*
 * Gson-mapped funds available to trade, with bare BigDecimal figures for Cash and SettledFunds and
 * Amount values for CashAndBorrow, Sma and DayTrdBuyPwr.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.io.Serializable;
import java.math.BigDecimal;

public class FundsAvailableToTrade implements Serializable {

	@SerializedName("Cash")
	private BigDecimal cash;
	@SerializedName("SettledFunds")
	private BigDecimal settledFunds;
	@SerializedName("CashAndBorrow")
	private Amount cashAndBorrow;
	@SerializedName("Sma")
	private Amount sma;
	@SerializedName("DayTrdBuyPwr")
	private Amount dayTrdBuyPwr;

	/**
	 * The two BigDecimal arguments come first and the three Amount arguments after; swapping
	 * within either group is not caught by the compiler.
	 */
	public FundsAvailableToTrade(BigDecimal cash, BigDecimal settledFunds,
			Amount cashAndBorrow, Amount sma, Amount dayTrdBuyPwr) {
		super();
		this.cash = cash;
		this.settledFunds = settledFunds;
		this.cashAndBorrow = cashAndBorrow;
		this.sma = sma;
		this.dayTrdBuyPwr = dayTrdBuyPwr;
	}

	public BigDecimal getCash() {
		return cash;
	}

	public BigDecimal getSettledFunds() {
		return settledFunds;
	}

	public Amount getCashAndBorrow() {
		return cashAndBorrow;
	}

	public Amount getSma() {
		return sma;
	}

	public Amount getDayTrdBuyPwr() {
		return dayTrdBuyPwr;
	}

}
