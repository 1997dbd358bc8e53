/*
 * Gson model for one group of accounts: the per-account AccountBalances entries, amounts reported
 * for the group as a whole, and the group's ProductType.
 */
package com.fenratia.mobile.f.accounts;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ProductType;

import java.math.BigDecimal;

public class AccountGroup {
		
	/**
	 * Null when the JSON has no Accounts key, so check it before looping over it.
	 */
	@SerializedName("Accounts")
	private AccountBalances[] accounts;
	
	/**
	 * Group-level amounts are taken as sent; nothing here sums them or checks them against the
	 * entries in accounts.
	 */
	@SerializedName("CashValue")
	private BigDecimal cashValue;
	
	@SerializedName("OwedBalance")
	private BigDecimal owedBalance;
	
	@SerializedName("DayChangeValue")
	private BigDecimal dayChangeValue;
	
	@SerializedName("InvestmentValue")
	private BigDecimal investmentValue;
	
	@SerializedName("DayChangePercent")
	private BigDecimal dayChangePercent;
	
	@SerializedName("Value")
	private BigDecimal value;
	
	@SerializedName("Type")
	private ProductType type;

	public AccountBalances[] getAccounts() {
		return accounts;
	}

	public BigDecimal getCashValue() {
		return cashValue;
	}

	public BigDecimal getOwedBalance() {
		return owedBalance;
	}

	public BigDecimal getDayChangeValue() {
		return dayChangeValue;
	}

	public BigDecimal getInvestmentValue() {
		return investmentValue;
	}

	public BigDecimal getDayChangePercent() {
		return dayChangePercent;
	}

	public BigDecimal getValue() {
		return value;
	}

	public ProductType getType() {
		return type;
	}

}
