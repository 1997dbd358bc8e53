/*
 * Gson model of one account's balances and status flags, each field filled from the JSON key in
 * its SerializedName. Amounts are BigDecimal so decimal values keep their exact scale, and
 * Serializable lets an instance be stored or passed as a whole.
 */
package com.fenratia.mobile.f.accounts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Object fields stay null when their key is missing from the JSON, while the int and boolean
 * fields fall back to 0 and false, so a missing flag reads the same as a false one.
 */
public class AccountBalances implements Serializable {

	@SerializedName("Id")
	private String accountId;

	@SerializedName("OutStandingOrders")
	private int outstandingOrders;

	@SerializedName("OwedBalance")
	private BigDecimal owedBalance;

	@SerializedName("PaidOffIndicator")
	private boolean paidOffIndicator;

	@SerializedName("PendingIndicator")
	private boolean pendingIndicator;

	@SerializedName("Value")
	private BigDecimal value;

	@SerializedName("AvailableBalance")
	private BigDecimal availableBalance;

	@SerializedName("CashValue")
	private BigDecimal cashValue;

	@SerializedName("DayChangePercent")
	private BigDecimal dayChangePercent;

	@SerializedName("DayChangeValue")
	private BigDecimal dayChangeValue;

	@SerializedName("EODBalanceOnly")
	private boolean eodBalanceOnly;

	@SerializedName("InvestmentValue")
	private BigDecimal investmentValue;

	public BigDecimal getAvailableBalance() {
		return availableBalance;
	}

	public BigDecimal getCashValue() {
		return cashValue;
	}

	public BigDecimal getDayChangePercent() {
		return dayChangePercent;
	}

	public BigDecimal getDayChangeValue() {
		return dayChangeValue;
	}

	public boolean isEodBalanceOnly() {
		return eodBalanceOnly;
	}

	public String getAccountId() {
		return accountId;
	}

	/**
	 * Only the id can be changed after parsing; every other value is read-only once Gson has
	 * filled it.
	 */
	public void setAccountId(String id) {
		this.accountId = id;
	}

	public int getOutstandingOrders() {
		return outstandingOrders;
	}

	public BigDecimal getOwedBalance() {
		return owedBalance;
	}

	public boolean isPaidOffIndicator() {
		return paidOffIndicator;
	}

	public boolean isPendingIndicator() {
		return pendingIndicator;
	}

	public BigDecimal getValue() {
		return value;
	}

}
