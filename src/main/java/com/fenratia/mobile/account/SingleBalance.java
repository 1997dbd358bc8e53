/*
 * Keeps one BalanceItem built from a TotalByType, holding its name and total; updateAmount then
 * changes that item's amount.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.domainmodel.summary.TotalByType;

public class SingleBalance {
	private BalanceItem balance;
	public BalanceItem getBalance() {
		return balance;
	}
	public void applyFirst(TotalByType[] items) {
		if (items != null) {
			// A non-null array must have at least one element, and only the first is used.
			createBalance(items[0]);
		}
	}
	public void updateAmount(TotalByType items) {
		balance.setAmount(items.getTotal());
	}
	public void createBalance(TotalByType items) {
		if (items != null) {
			Amount value = items.getTotal() == null ? null : new Amount(items.getTotal());
			this.balance = new BalanceItem(items.getName(), null, value);
		}
	}
}
