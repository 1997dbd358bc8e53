/*
 * Holds the brokerage accounts together with their total value and total day change, taken as
 * given.
 */
package com.fenratia.mobile.service.account.domainmodel;

import java.math.BigDecimal;
import java.util.List;

import schwab.mobile.common.CurrencyHolder;

/**
 * Contains all brokerage accounts. Contains additional true-brokerage-specific information.
 */
public class BrokerageAccounts {

	/**
	 * Fixed at construction as the first account in the list.
	 */
	private BrokerageAccount primaryAccount;
	private List<BrokerageAccount> accounts;
	private CurrencyHolder totalValue;
	private CurrencyHolder totalDayChangeValue;
	private BigDecimal totalDayChangePercentage;

	public BrokerageAccounts(List<BrokerageAccount> accounts, CurrencyHolder totalValue, CurrencyHolder totalDayChangeValue, BigDecimal totalDayChangePercentage) {
		// An empty list throws IndexOutOfBoundsException here, and a later setAccounts call does
		// not change the primary account.
		this.primaryAccount = accounts.get(0);
		this.accounts = accounts;
		this.totalValue = totalValue;
		this.totalDayChangeValue = totalDayChangeValue;
		this.totalDayChangePercentage = totalDayChangePercentage;
	}

	public BrokerageAccount getPrimaryAccount() {
		return primaryAccount;
	}

	public List<BrokerageAccount> getAccounts() {
		return accounts;
	}

	public void setAccounts(List<BrokerageAccount> accounts) {
		this.accounts = accounts;
	}

	public CurrencyHolder getTotalValue() {
		return totalValue;
	}

	public void setTotalValue(CurrencyHolder totalValue) {
		this.totalValue = totalValue;
	}

	public CurrencyHolder getTotalDayChangeValue() {
		return totalDayChangeValue;
	}

	public void setTotalDayChangeValue(CurrencyHolder totalDayChangeValue) {
		this.totalDayChangeValue = totalDayChangeValue;
	}

	public BigDecimal getTotalDayChangePercentage() {
		return totalDayChangePercentage;
	}

	public void setTotalDayChangePercentage(BigDecimal totalDayChangePercentage) {
		this.totalDayChangePercentage = totalDayChangePercentage;
	}
}
