/*
 * Holds a cash figure and an optional cash-and-borrow figure as BigDecimal values mapped from
 * JSON.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class CashBalance implements Serializable
{
	private static final long serialVersionUID = 6392722322736209986L;

	@SerializedName("cash")
	private BigDecimal cash;
	@SerializedName("cashAndBorrow")
	private BigDecimal cashAndBorrow;

	public BigDecimal getCash()
	{
		return cash;
	}

	public void setCash(final BigDecimal cash)
	{
		this.cash = cash;
	}

	public BigDecimal getCashAndBorrow()
	{
		return cashAndBorrow;
	}

	public void setCashAndBorrow(final BigDecimal cashAndBorrow)
	{
		this.cashAndBorrow = cashAndBorrow;
	}

	/**
	 * Only cashAndBorrow has a presence check; it is true when JSON supplied the value or
	 * setCashAndBorrow received a non-null one.
	 */
	public boolean hasCashAndBorrow()
	{
		return cashAndBorrow != null;
	}
}
