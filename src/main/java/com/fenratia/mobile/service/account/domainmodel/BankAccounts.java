/*
 * Holds a list of bank accounts together with the total available and total owed amounts handed in
 * beside it. Nothing is computed here, and the totals are not checked against the list.
 */
package com.fenratia.mobile.service.account.domainmodel;

import java.util.List;

import schwab.mobile.common.CurrencyHolder;

/**
 * Contains all bank accounts. 
 */
public class BankAccounts  {

	private List<BankAccount> accounts;
	/**
	 * These totals are stored as given and can differ from the sum of the accounts' own values.
	 */
	private CurrencyHolder totalAvailable;
	private CurrencyHolder totalOwed;

	public BankAccounts(List<BankAccount> accounts, CurrencyHolder totalAvailable, CurrencyHolder totalOwed) {
		this.accounts = accounts;
		this.totalAvailable = totalAvailable;
		this.totalOwed = totalOwed;
	}

	public List<BankAccount> getAccounts() {
		return accounts;
	}

	public void setAccounts(List<BankAccount> accounts) {
		this.accounts = accounts;
	}

	public CurrencyHolder getTotalAvailable() {
		return totalAvailable;
	}

	public void setTotalAvailable(CurrencyHolder totalAvailable) {
		this.totalAvailable = totalAvailable;
	}

	public CurrencyHolder getTotalOwed() {
		return totalOwed;
	}

	public void setTotalOwed(CurrencyHolder totalOwed) {
		this.totalOwed = totalOwed;
	}
}
