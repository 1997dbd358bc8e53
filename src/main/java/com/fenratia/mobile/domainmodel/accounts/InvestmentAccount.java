/*
 * Describes one investment account with name, id, type and a set of balances, built through the
 * constructor or from the JSON keys named in @SerializedName and read back unchanged.
 * MercuryAccount declares the same fields under the same keys, so the two differ only by type, and
 * a field added to one is not present in the other.
 */
package com.fenratia.mobile.domainmodel.accounts;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.AccountType;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.math.BigDecimal;

public class InvestmentAccount {
	
	@SerializedName("AcctName")
	private String accountName;
	
	@SerializedName("AcctId")
	private String accountId;
	
	/**
	 * Typed with the common AccountType, not AccountType2.
	 */
	@SerializedName("AcctType")
	private AccountType accountType;
	
	/**
	 * Balances use Amount throughout, except the day change percent, which is a bare BigDecimal.
	 */
	@SerializedName("AccountValue")
	private Amount accountValue;
	
	@SerializedName("CashBalance")
	private Amount cashBalance;
	
	@SerializedName("DayChange")
	private Amount dayChange;
	
	@SerializedName("DayChgPct")
	private BigDecimal dayChangePercent;
	
	/**
	 * Forex, futures and money market balances are separate Amounts; none is added into
	 * accountValue or cashBalance here.
	 */
	@SerializedName("ForexCash")
	private Amount forexCash;
	
	@SerializedName("FuturesCash")
	private Amount futuresCash;
	
	@SerializedName("MoneyMarketBalance")
	private Amount moneyMarketBalance;

	public InvestmentAccount(String accountName, String accountId,
			AccountType accountType, Amount accountValue, Amount cashBalance,
			Amount dayChange, BigDecimal dayChangePercent, Amount forexCash,
			Amount futuresCash, Amount moneyMarketBalance) {
		super();
		this.accountName = accountName;
		this.accountId = accountId;
		this.accountType = accountType;
		this.accountValue = accountValue;
		this.cashBalance = cashBalance;
		this.dayChange = dayChange;
		this.dayChangePercent = dayChangePercent;
		this.forexCash = forexCash;
		this.futuresCash = futuresCash;
		this.moneyMarketBalance = moneyMarketBalance;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getAccountId() {
		return accountId;
	}

	public AccountType getAccountType() {
		return accountType;
	}

	public Amount getAccountValue() {
		return accountValue;
	}

	public Amount getCashBalance() {
		return cashBalance;
	}

	public Amount getDayChange() {
		return dayChange;
	}

	public BigDecimal getDayChangePercent() {
		return dayChangePercent;
	}

	public Amount getForexCash() {
		return forexCash;
	}

	public Amount getFuturesCash() {
		return futuresCash;
	}

	public Amount getMoneyMarketBalance() {
		return moneyMarketBalance;
	}

}
