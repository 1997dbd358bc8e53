/*
 * Gson-mapped funds available to withdraw: cash and cash held as BigDecimal, and CashAndBorrow as
 * an Amount.
 */
package com.fenratia.mobile.retail.balance.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.io.Serializable;
import java.math.BigDecimal;

public class FundsAvailableToWithdraw implements Serializable {

	@SerializedName("Cash")
	private BigDecimal cash;
	/**
	 * CashHold is stored as sent; nothing here subtracts it from Cash.
	 */
	@SerializedName("CashHold")
	private BigDecimal cashHold;
	@SerializedName("CashAndBorrow")
	private Amount cashAndBorrow;

	public FundsAvailableToWithdraw(BigDecimal cash, BigDecimal cashHold,
			Amount cashAndBorrow) {
		super();
		this.cash = cash;
		this.cashHold = cashHold;
		this.cashAndBorrow = cashAndBorrow;
	}

	public BigDecimal getCash() {
		return cash;
	}

	public BigDecimal getCashHold() {
		return cashHold;
	}

	public Amount getCashAndBorrow() {
		return cashAndBorrow;
	}

}
