/*
 * Describes one retirement account, keyed in JSON by PcraName and PcraAcctId, with its value, cash
 * and investment balances, open order count and day change. Every value is set through the
 * constructor or from JSON and returned unchanged.
 */
package com.fenratia.mobile.domainmodel.accounts;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.math.BigDecimal;

public class PersonalRetirementAccount {
	
	@SerializedName("PcraName")
	private String name;
	
	/**
	 * Value, cash and investment balances are independent BigDecimal fields; nothing checks that
	 * cash plus investment equals value.
	 */
	@SerializedName("Value")
	private BigDecimal value;
	
	@SerializedName("CashBal")
	private BigDecimal cashBalance;
	
	@SerializedName("InvBal")
	private BigDecimal investmentBalance;
	
	@SerializedName("PcraAcctId")
	private String accountId;
	
	/**
	 * Boxed Integer, which can be null, so check it before unboxing.
	 */
	@SerializedName("OutStandingOrders")
	private Integer outstandingOrders;
	
	/**
	 * Day change value is an Amount while its percent is a BigDecimal, the same split used by
	 * BrokerageAccount.
	 */
	@SerializedName("DayChgVal")
	private Amount dayChangeValue;
	
	@SerializedName("DayChgPct")
	private BigDecimal dayChangePercent;

	public PersonalRetirementAccount(String name, BigDecimal value,
			BigDecimal cashBalance, BigDecimal investmentBalance,
			String accountId, Integer outstandingOrders,
			Amount dayChangeValue, BigDecimal dayChangePercent) {
		super();
		this.name = name;
		this.value = value;
		this.cashBalance = cashBalance;
		this.investmentBalance = investmentBalance;
		this.accountId = accountId;
		this.outstandingOrders = outstandingOrders;
		this.dayChangeValue = dayChangeValue;
		this.dayChangePercent = dayChangePercent;
	}

	public String getName() {
		return name;
	}

	public BigDecimal getValue() {
		return value;
	}

	public BigDecimal getCashBalance() {
		return cashBalance;
	}

	public BigDecimal getInvestmentBalance() {
		return investmentBalance;
	}

	public String getAccountId() {
		return accountId;
	}

	public Integer getOutstandingOrders() {
		return outstandingOrders;
	}

	public Amount getDayChangeValue() {
		return dayChangeValue;
	}

	public BigDecimal getDayChangePercent() {
		return dayChangePercent;
	}

}
